/*
 * Web page screen with a city picker in the toolbar, whose city the page's JavaScript can read.
 * The city is kept in RecentCityCache: initToolbar shows it, a menu click opens
 * ChooseCityActivity, and onActivityResult stores the pick and refreshes the label.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.util.RecentCityCache;

import java.util.ArrayList;

public class PromotionWebActivity extends CommonWebActivity {
    CommonToolbar.TextMenuItem cityMenuItem;

    /**
     * Shows the cached city's name, or a fixed fallback label when no city is cached; it does
     * nothing while the item has no view.
     */
    private void updateCityTitle(){
        Location model = RecentCityCache.getRecentCity();
        if(cityMenuItem.getView(this) != null){
            if(model != null){
                cityMenuItem.setText(model.getName());
            }else{
                cityMenuItem.setText("全国");
            }
        }
    }

    /**
     * Exposed to page scripts as "Android". getCityId returns the cached city's id, or "" when
     * there is no city or no id, so it never returns null.
     */
    class JsCityBridge{
        @JavascriptInterface
        public String getCityId(){
            Location model = RecentCityCache.getRecentCity();
            if(model != null){
                return TextUtils.isEmpty(model.getId()) ? "" :model.getId();
            }
            return "";
        }
    }

    @Override
    public void initView() {
        super.initView();
        mWebView.addJavascriptInterface(new JsCityBridge(),"Android");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        boolean isNeedCity = getIntent().getBooleanExtra("needCity",false);
        Location model = RecentCityCache.getRecentCity();
        // The city item appears only when the needCity extra is true and a city is cached.
        if(model != null && isNeedCity){
            cityMenuItem = new CommonToolbar.TextMenuItem(0,model.getName());
            ArrayList<CommonToolbar.MenuItem> menuList = new ArrayList<>();
            menuList.add(cityMenuItem);
            toolbar.setRightMenu(menuList);
        }
        // menuId is ignored, so any menu click opens the city chooser.
        toolbar.setOnMenuClickListener(new com.jeffrey.commontoolbar.OnMenuClickListener() {
            @Override
            public void onMenuClick(int menuId, View v) {
                Intent intent = new Intent(PromotionWebActivity.this,ChooseCityActivity.class);
                intent.putExtra("FROM", 603);
                startActivityForResult(intent, 121);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 121 is read; the city_out extra becomes the recent
        // city before the label reads it back.
        if(resultCode == RESULT_OK && requestCode == 121){
            Location model = data.getParcelableExtra("city_out");
            RecentCityCache.setRecentCity(model);
            updateCityTitle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adds a down arrow to the right of the city text on every resume, once the item has a
        // view.
        if(cityMenuItem != null && cityMenuItem.getView(this) != null){
            ((TextView)cityMenuItem.getView(this)).setCompoundDrawablesWithIntrinsicBounds(null,null,
                android.support.v4.app.ActivityCompat.getDrawable(this,R.drawable.ic_down_arrow),null);
        }
    }
}
