package com.syratix.chechengwang.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.thirdpartlib.PermissionActivity;
import com.syratix.chechengwang.thirdpartlib.config.AnalyticsUtil;
import com.syratix.chechengwang.util.StatusBarUtil;
import com.syratix.commonlib.utils.CheckUtil;

import java.util.List;

/**
 * Base activity that adds toolbar helpers, a white status bar, a portrait lock and analytics
 * tracking. setContentView binds views with ButterKnife, tints the status bar unless
 * isStatusBarTinted returns false, then calls the subclass initView. Subclasses can therefore use
 * bound views inside initView. Toolbar setters return this so calls can be chained. Each one must
 * come after setContentView, because each looks up its view by id. onResume and onPause report
 * page start and end plus session resume and pause to both analytics libraries.
 */
abstract public class BaseToolbarActivity extends PermissionActivity {


    /**
     * Looks up the system dimension by name. If it is missing, getIdentifier returns 0 and the
     * result stays 0 pixels.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Requires a layout that contains R.id.title.
     */
    public BaseToolbarActivity setToolbarTitle(CharSequence title) {
        TextView textView = (TextView) findViewById(R.id.title);
        textView.setVisibility(View.VISIBLE);
        CheckUtil.checkNotNull(textView, "title==null");
        textView.setText(title);
        return this;
    }

    public abstract void initView();

    /**
     * colorId is a color resource id resolved through getResources().getColor, not a raw ARGB
     * value.
     */
    public BaseToolbarActivity setRightTextWithColor(CharSequence title, int colorId, View.OnClickListener listener) {
        setRightText(title, listener);
        ((TextView) findViewById(R.id.right_text)).setTextColor(getResources().getColor(colorId));
        return this;
    }

    /**
     * A null listener leaves any click listener already set in place.
     */
    public BaseToolbarActivity setRightText(CharSequence title, View.OnClickListener listener) {
        TextView rightText = (TextView) findViewById(R.id.right_text);
        CheckUtil.checkNotNull(rightText, "toolbar==null");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(title);
        if (listener != null)
            rightText.setOnClickListener(listener);
        return this;
    }

    protected void initRefreshLayout(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setColorSchemeResources(R.color.blue);
        refreshLayout.setOnRefreshListener(listener);
    }


    /**
     * Also shows the default back arrow through resetLeftIcon.
     */
    public BaseToolbarActivity setTitleAndLeftIcon(CharSequence title) {
        TextView textView = (TextView) findViewById(R.id.title);
        textView.setVisibility(View.VISIBLE);
        CheckUtil.checkNotNull(textView, "title==null");
        textView.setText(title);
        resetLeftIcon();
        return this;
    }

    /**
     * drawableId 0 selects the default left arrow. The click handler always calls onBackPressed.
     */
    public BaseToolbarActivity setLeftIcon(int drawableId) {
        View btn = findViewById(R.id.left_image_button);
        CheckUtil.checkNotNull(btn, "toolbar==null");
        btn.setVisibility(View.VISIBLE);
        ImageView imageButton = (ImageView) findViewById(R.id.left_image);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        if (drawableId != 0)
            imageButton.setImageResource(drawableId);
        else
            imageButton.setImageResource(R.drawable.ic_left_arrow);
        return this;
    }

    /**
     * colorId is passed on to StatusBarUtil as given; status text is switched to light.
     */
    public void setStatusBarColorId(int colorId) {
        StatusBarUtil.setStatusBarColor(this, colorId);
        StatusBarUtil.setDarkStatusText(this, false);
    }

    @Override
    protected String getRationale() {
        return "";
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> deniedPerms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    protected void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Subclasses return false to keep setContentView from applying the white status bar.
     */
    protected boolean isStatusBarTinted() {
        return true;
    }

    public BaseToolbarActivity resetLeftIcon() {
        return setLeftIcon(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs for every subclass, so each one is locked to portrait unless it changes the
        // orientation afterwards.
        setPortrait();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(this.getClass().getName());
        com.umeng.analytics.MobclickAgent.onPause(this);
        AnalyticsUtil.onPause(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(this.getClass().getName());
        com.umeng.analytics.MobclickAgent.onResume(this);
        AnalyticsUtil.onResume(getApplicationContext());
    }

    /**
     * Dark status text keeps the icons readable on the white background.
     */
    public void setStatusBarWhite() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setDarkStatusText(this, true);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout must be set before binding, and binding must happen before initView reads the
        // bound fields.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        if (isStatusBarTinted())
            setStatusBarWhite();
        initView();

    }
}
