/*
 * Shows one dealer promotion: its title, dealer, days left, offer tags, description, the cars it
 * covers and two pictures. The agency and article ids come from the intent, and initView requests
 * the detail with them. On success, showDetail stores the response and fills each section in turn;
 * on failure a toast shows the error message. Both bottom rows act on the stored response, so they
 * do nothing until it has arrived. The ask buttons, on the rows and on the car list, open the
 * lowest-price screen with a car and an agency id.
 */
package com.syratix.chechengwang.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.ParamCar;
import com.syratix.chechengwang.bean.response.AgencyModelResp.CarinfoBean;
import com.syratix.chechengwang.bean.response.AgencyPromotionDetailResp;
import com.syratix.chechengwang.repository.AgencyRepository;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.DialogUtil2;
import com.syratix.chechengwang.util.DividerFactory;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.view.adapter.CarListAdapter2;
import com.syratix.commonlib.headersrecyclerview.StickyRecyclerHeadersDecoration;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.view.AutoResizeMarginLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AgencyPromotionDetailActivity extends BaseToolbarActivity {
    @Bind(R.id.toolbar)CommonToolbar toolbar;
    @Bind(R.id.rl_call)RelativeLayout rlCall;
    @Bind(R.id.rl_ask)RelativeLayout rlAsk;
    @Bind(R.id.ll_bottom)LinearLayout llBottom;
    @Bind(R.id.imageView)ImageView imageView;
    @Bind(R.id.tv_info_title)TextView tvInfoTitle;
    @Bind(R.id.tv_agency_name)TextView tvAgencyName;
    @Bind(R.id.tv_4s)TextView tv4s;
    @Bind(R.id.tv_time_description)TextView tvTimeDescription;
    @Bind(R.id.arml_condition)AutoResizeMarginLayout armlCondition;
    @Bind(R.id.tv_description)TextView tvDescription;
    @Bind(R.id.iv_left)ImageView ivLeft;
    @Bind(R.id.iv_right)ImageView ivRight;
    @Bind(R.id.rv)RecyclerView rv;
    AgencyRepository agencyRepository;
    /**
     * Null until the request succeeds. onClick checks it, so taps before then are ignored.
     */
    private AgencyPromotionDetailResp detail;
    /**
     * Created in showCarList. The ask row reads the first car from its data.
     */
    private CarListAdapter2 carAdapter;
    /**
     * Taken from the agency_id extra. A car row's ask button forwards this value; the bottom ask
     * row uses the dealer id from the response instead.
     */
    private String agencyId;

    /**
     * Builds the text "还有N天 结束" and colours only the day count red. The title, dealer name and
     * scope text come straight from the response.
     */
    private void showHeader(AgencyPromotionDetailResp resp){
        AgencyPromotionDetailResp.DealerinfoBean dealerinfo = resp.getDealerinfo();
        AgencyPromotionDetailResp.ArticleBean article = resp.getArticle();
        String text = String.format("还有%s天 结束", String.valueOf(article.getDays()));
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // The prefix before the number holds no digits, so the first match is the count itself.
        // For 7 days, start is 2 and end is 3, so exactly "7" is coloured.
        int start = text.indexOf(String.valueOf(article.getDays()));
        int end = text.indexOf(String.valueOf(article.getDays())) + String.valueOf(article.getDays()).length();
        builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvInfoTitle.setText(article.getTitle());
        tvAgencyName.setText(dealerinfo.getName());
        tv4s.setText(dealerinfo.getScopename());
        tvTimeDescription.setText(builder);
    }

    /**
     * Adds one blue, outlined TextView per condition string to the wrapping layout, in list order.
     * An empty list adds nothing.
     */
    private void addConditionTags(ArrayList<String> conditions){
        for(int i = 0;i < conditions.size();i++){
            TextView lable = new TextView(this);
            // Converts 15dp to pixels and truncates. At density 2.0 this gives 30, at 3.0 it gives
            // 45. The same value is used for the left gap between tags and for the container's
            // right and top margins.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,getResources().getDisplayMetrics());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only tags after the first get a left gap, so the first tag sits flush with the row's
            // start.
            if(i != 0)
                lp.leftMargin = margin;
            lable.setLayoutParams(lp);
            lable.setTextColor(ContextCompat.getColor(this, R.color.blue));
            lable.setText(conditions.get(i));
            lable.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_blue_stroke_light_solid));
            // These container margins are set again on every pass with the same value, so the
            // result does not depend on how many tags there are.
            armlCondition.setRightMaign(margin);
            armlCondition.setTopMargin(margin);
            armlCondition.addView(lable);
        }
    }

    /**
     * Turns the comma-separated proinfo string into condition tags. A null or empty string shows a
     * single plain "裸车价" label instead. For example, "A,B" gives two tags. String.split drops
     * empty pieces at the end, so "A,B," also gives two tags.
     */
    private void showProInfo(AgencyPromotionDetailResp resp){
        String proinfor = resp.getProinfo();
        if(TextUtils.isEmpty(proinfor)){ //没有优惠信息,显示裸车价icon
            TextView lable = new TextView(this);
            lable.setText("裸车价");
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,getResources().getDisplayMetrics());
            armlCondition.addView(lable);
            armlCondition.setRightMaign(margin);
        }else{
            //过滤出优惠情况
            if(proinfor.contains(",")){
                String[] array = proinfor.split(",");
                addConditionTags(new ArrayList<String>(Arrays.asList(array)));
            }else{
                String[] array = new String[1];
                array[0] = proinfor;
                addConditionTags(new ArrayList<String>(Arrays.asList(array)));
            }
        }
    }

    private void showDescription(AgencyPromotionDetailResp resp){
        tvDescription.setText(resp.getArticle().getDes());
    }

    /**
     * Flattens the grouped car lists into one list and stamps each car with its group's title. For
     * example, a group of 2 cars followed by a group of 3 gives 5 rows in that order. A missing or
     * empty carlist still sets up an empty adapter, and only a null response skips everything.
     */
    private void showCarList(AgencyPromotionDetailResp resp){
        if(resp != null){
            ArrayList<CarinfoBean.CarlistBean> carList = new ArrayList<>();
            if(!CheckUtil.isCollectionEmpty(resp.getCarlist())){
                for(CarinfoBean carInfo: resp.getCarlist()){
                    for(CarinfoBean.CarlistBean item : carInfo.getCarlist()){
                        item.setBelongTitle(carInfo.getTitle());
                        carList.add(item);
                    }
                }
            }

            carAdapter = new CarListAdapter2(carList);
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(carAdapter);
            rv.addItemDecoration(DividerFactory.createDefaultDivider(this));
            // The sticky header decoration reads its headers from the same adapter that holds the
            // flattened list.
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(carAdapter);
            rv.addItemDecoration(headersDecor);
            // Refresh the sticky headers once the list has been laid out
            rv.post(new Runnable() {
                @Override
                public void run() {
                    // This runs after layout, so redrawing the decorations and invalidating the
                    // headers brings them in line with the rows that were just added.
                    rv.invalidateItemDecorations();
                    headersDecor.invalidateHeaders();
                }
            });
            // Only the btn_ask child inside a row reacts. It records clue id 52 and opens the
            // lowest-price screen for that row's car.
            rv.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.btn_ask) {
                        AppDataCache.pushClueId(52);
                        // position indexes the flattened list, which is the adapter's own data, so
                        // it picks the car of the tapped row.
                        CarinfoBean.CarlistBean carItem = carAdapter.getData().get(position);
                        Intent intent = new Intent();
                        intent.putExtra("PARAM_CAR", new ParamCar(carItem.getCarid(), carItem.getCarname()));
                        intent.putExtra("PARAM_AGENCY_ID", agencyId);
                        CommonUtil.jump(intent, AgencyPromotionDetailActivity.this, LowestPriceByAgencyActivity.class);
                    }
                }
            });
        }
    }

    /**
     * Loads the first two picinfo entries into the left and right images, with a placeholder shown
     * while they load. The list needs at least two entries, otherwise get(1) throws.
     */
    private void loadPictures(AgencyPromotionDetailResp detail){
        Glide.with(this).load(detail.getPicinfo().get(0).getPicurl()).placeholder(R.drawable.ic_default_210_160).into(ivLeft);
        Glide.with(this).load(detail.getPicinfo().get(1).getPicurl()).placeholder(R.drawable.ic_default_210_160).into(ivRight);
    }

    /**
     * Creates the repository, reads the agency_id and article_id extras, and requests the detail.
     * The request is tied to the activity's lifecycle and passes through RxHelper.handleResult
     * before reaching the subscriber.
     */
    @Override
    public void initView() {
        agencyRepository = new AgencyRepository();
        Intent intent = getIntent();
        agencyId = intent.getStringExtra("agency_id");
        String id = intent.getStringExtra("article_id");
        agencyRepository.getAgencyPromotionDetail(agencyId, id)
                   .compose(bindToLifecycle())
                   .compose(RxHelper.handleResult())
                   .subscribe(new RxSubscribe<AgencyPromotionDetailResp>() {
                       @Override
                       protected void _onNext(AgencyPromotionDetailResp resp) {
                           showDetail(resp);
                       }

                       @Override
                       protected void _onError(String message) {
                           Toast.makeText(AgencyPromotionDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                       }

                       @Override
                       public void onCompleted() {
                       }
                   });
    }

    /**
     * Ignores taps until the detail has loaded. The call row shows a dialog for the dealer's
     * service phone, and confirming it dials the number and closes the dialog.
     */
    @OnClick({R.id.rl_call, R.id.rl_ask})
    public void onClick(View v){
        if(!CheckUtil.isNull(detail)){
            switch (v.getId()){
                case R.id.rl_call:
                    final String phone = detail.getDealerinfo().getServicePhone();
                    DialogUtil2.showCallExtensionDialog(this, phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonUtil.call(AgencyPromotionDetailActivity.this, phone);
                            if(dialog != null)
                                dialog.dismiss();
                        }
                    });
                    break;
                case R.id.rl_ask:
                    // Records clue id 53 and opens the lowest-price screen. The car is attached
                    // only when the list has at least one car, and then only the first car is
                    // sent.
                    AppDataCache.pushClueId(53);
                    Intent intent = new Intent();
                    //只保留第一个车型
                    List<CarinfoBean.CarlistBean> list = carAdapter.getData();
                    if(!CheckUtil.isCollectionEmpty(list)){
                        CarinfoBean.CarlistBean carItem = list.get(0);
                        intent.putExtra("PARAM_CAR", new ParamCar(carItem.getCarid(), carItem.getCarname()));
                    }

                    // Unlike a car row's button, which forwards the intent's agencyId, this uses
                    // the dealer id from the response.
                    intent.putExtra("PARAM_AGENCY_ID", detail.getDealerinfo().getId());
                    CommonUtil.jump(intent, this, LowestPriceByAgencyActivity.class);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_promotion_detail);
    }

    /**
     * Stores the response first, so onClick works even if a later step throws. The pictures load
     * last, after the text and the list are already filled.
     */
    protected void showDetail(AgencyPromotionDetailResp detail){
        this.detail = detail;
        showHeader(detail);
        showProInfo(detail);
        showDescription(detail);
        showCarList(detail);
        loadPictures(detail);
    }
}
