/*
 * Shows one dealer's page. initView reads the dealer id from the intent and sets up the
 * recommended-car list. refreshData then shows a progress view and requests the shop detail, and
 * showDetail fills the header, car list, first article and share content from the response.
 * agencyDetail keeps the latest response and gates every click. Clicks open related screens using
 * ids from that response or from agencyId. onNewIntent loads a different dealer into the same
 * instance.
 */
package com.syratix.chechengwang.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.ParamCar;
import com.syratix.chechengwang.bean.response.AgencyDetailResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.thirdpartlib.share.ShareContent;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.DialogUtil2;
import com.syratix.chechengwang.util.StatusViewHelper;
import com.syratix.chechengwang.view.decoration.SeriesDividerProvider;
import com.syratix.chechengwang.view.adapter.RecommendCarAdapter;
import com.syratix.commonlib.utils.CheckUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;
import com.syratix.commonlib.view.divider.SimpleItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgencyDetailActivity extends BaseToolbarActivity {

    @Bind(R.id.brand_img)
    ImageView mBrandImg;
    @Bind(R.id.shop_name)
    TextView mShopName;
    @Bind(R.id.sign_one)
    TextView mSignOne;
    @Bind(R.id.address)
    TextView mAddress;
    @Bind(R.id.sign_two)
    TextView mSignTwo;
    @Bind(R.id.car_img)
    ImageView mCarImg;
    @Bind(R.id.recommend_show)
    RecyclerView mRecommendShow;
    @Bind(R.id.promotion)
    TextView mPromotion;
    @Bind(R.id.parent)
    FrameLayout mParent;
    @Bind(R.id.container)
    View mContainer;
    @Bind(R.id.toolbar)
    CommonToolbar mToolbar;
    /**
     * Comes from the PARAM_AGENCY_ID extra and is sent as the request's dealerId. The car-model
     * and article screens receive this value, while the other screens take the id from the
     * response's dealer info.
     */
    private String agencyId;
    private RecommendCarAdapter recommendAdapter;
    private AgencyDetailResp agencyDetail;
    /**
     * Rebuilt on every response, so it always describes the dealer currently shown.
     */
    ShareContent shareInfo;

    /**
     * The response must carry dealer info, because its getters are called without a null check.
     */
    private void showDetail(AgencyDetailResp detail) {
        agencyDetail = detail;
        AgencyDetailResp.AgencyInfo dealerinfo = detail.getDealerinfo();

        mAddress.setText(dealerinfo.getAddress());
        mShopName.setText(dealerinfo.getName());
        // The text is still set when the sign is hidden, so a later response that makes it visible
        // shows current text.
        if (TextUtils.isEmpty(dealerinfo.getOrderrange()))
            mSignOne.setVisibility(View.GONE);
        else
            mSignOne.setVisibility(View.VISIBLE);
        mSignOne.setText(dealerinfo.getOrderrange());
        // A scope status of 1 gives the "4S" label; any other value, including 0, gives the other
        // label.
        mSignTwo.setText(dealerinfo.getScopestatus() == 1 ? "4S" : "综合店");

        Glide.with(this).load(dealerinfo.getPic_url()).placeholder(R.drawable.ic_default_100_100).into(mBrandImg);

        // Replaces the whole list. Item-click positions and the tv_company and ask_low_price
        // branches all read this same data.
        recommendAdapter.setNewData(detail.getCarlist());
        List<AgencyDetailResp.Artical> articals = detail.getArticals();
        // A response with no articles hides the container, so no earlier article stays visible.
        if (CheckUtil.isCollectionEmpty(articals)) {
            mContainer.setVisibility(View.GONE);
        } else {
            mContainer.setVisibility(View.VISIBLE);
            // Only the first article is shown, and the car_img click opens that same index.
            AgencyDetailResp.Artical artical = articals.get(0);
            mPromotion.setText(artical.getTitle());
            Glide.with(this).load(artical.getThumb()).into(mCarImg);
        }

        shareInfo = new ShareContent();
        shareInfo.setTitle(detail.getDealerinfo().getName());
        shareInfo.setImageUrl(detail.getDealerinfo().getPic_url());
        shareInfo.setTitleUrl(detail.getShareLink());
    }

    /**
     * The result passes through RxHelper.handleResult and is tied to this activity's lifecycle by
     * bindToLifecycle before it reaches _onNext or _onError.
     */
    private void loadDetail(String dealerId) {
        Map<String, String> map = new HashMap<>();
        map.put("dealerId", dealerId);
        ApiManager.getCommonService().getShopDetail(map)
                .compose(RxHelper.handleResult()).compose(bindToLifecycle())
                .subscribe(new RxSubscribe<AgencyDetailResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void _onNext(AgencyDetailResp agencyDetailResp) {
                        // Both outcomes remove the progress view that refreshData added before
                        // they update the screen or show a message.
                        StatusViewHelper.removeProgress(mParent);
                        showDetail(agencyDetailResp);
                    }

                    @Override
                    protected void _onError(String error) {
                        StatusViewHelper.removeProgress(mParent);
                        showError(error);
                    }
                });
    }

    private void showError(String error) {
        // An empty message shows no toast; the progress view is already gone either way.
        if (!CheckUtil.isTextEmpty(error)) {
            ToastUtil.showToast(this, error);
        }
    }

    /**
     * agencyId must be set before this runs, since it is passed straight to the request. The
     * progress view goes up first so it covers the page until a callback removes it.
     */
    private void refreshData() {
        StatusViewHelper.showDefaultProgress(mParent, null);
        loadDetail(agencyId);
        mToolbar.setTitle("经销商");
    }

    private void initRecommendList() {
        // The adapter starts with no data; the first response fills it.
        recommendAdapter = new RecommendCarAdapter(null);
        mRecommendShow.addItemDecoration(new SimpleItemDecoration(new SeriesDividerProvider()));
        mRecommendShow.setLayoutManager(new LinearLayoutManager(this));
        mRecommendShow.setAdapter(recommendAdapter);

        mRecommendShow.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps before the response arrives, or after a new intent clears it, are ignored.
                if (agencyDetail == null) return;
                // position indexes the list that showDetail last passed to setNewData.
                AgencyDetailResp.RecommendCar car = recommendAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("car_model_id", car.getCarid());
                // The agency id here comes from the intent, not from the response.
                intent.putExtra("car_agency_id", agencyId);
                intent.putExtra("car_series_id", car.getTypeid());
                CommonUtil.jump(intent, AgencyDetailActivity.this, AgencyModelActivity.class);
            }
        });
    }

    @Override
    public void initView() {
        setTitleAndLeftIcon((CharSequence) "经销商");
        agencyId = getIntent().getStringExtra("PARAM_AGENCY_ID");
        // Once, before the request: showDetail writes the car list into its adapter.
        initRecommendList();
        refreshData();
    }

    /**
     * Clicks are ignored until the first response arrives. A new intent clears agencyDetail, so
     * clicks are also ignored until the new dealer's response arrives.
     */
    @OnClick({R.id.ask_low_price, R.id.call, R.id.more_car, R.id.cars_on_sale, R.id.tv_promotion, R.id.tv_company, R.id.car_img})
    public void onClick(View view) {
        if (agencyDetail == null) return;
        switch (view.getId()) {
            // Both ids open the same on-sale list for the dealer id in the response.
            case R.id.more_car:
            case R.id.cars_on_sale:
                Intent intent = new Intent();
                intent.putExtra("PARAM_AGENCY_ID", agencyDetail.getDealerinfo().getId());
                CommonUtil.jump(intent, AgencyDetailActivity.this, CarsOnSaleActivity.class);
                break;
            case R.id.tv_promotion:
                intent = new Intent(this, AgencyPromotionListActivity.class);
                intent.putExtra("agencyId", agencyDetail.getDealerinfo().getId());
                startActivity(intent);
                break;
            case R.id.tv_company:
                // With an empty car list the company screen opens with only the agency id and no
                // preselected car.
                List<AgencyDetailResp.RecommendCar> list = recommendAdapter.getData();
                Intent companyIntent = new Intent(this, CompanyIntroduceActivity.class);
                if (!CheckUtil.isCollectionEmpty(list)) {
                    AgencyDetailResp.RecommendCar car = list.get(0);
                    companyIntent.putExtra("PARAMS_CAR", new ParamCar(car.getCarid(), car.getCarname()));
                }
                companyIntent.putExtra("agency_id", agencyDetail.getDealerinfo().getId());
                startActivity(companyIntent);
                break;
            case R.id.car_img:
                // A response with no articles makes this tap do nothing.
                if (!CheckUtil.isCollectionEmpty(agencyDetail.getArticals())) {
                    AgencyDetailResp.Artical artical = agencyDetail.getArticals().get(0);
                    intent = new Intent();
                    intent.putExtra("agency_id", agencyId);
                    intent.putExtra("article_id", artical.getNewsid());
                    CommonUtil.jump(intent, AgencyDetailActivity.this, AgencyPromotionDetailActivity.class);
                }
                break;
            case R.id.call:
                // Dashes are stripped before dialing, so "12-34" becomes "1234".
                final String phone = agencyDetail.getDealerinfo().getServicePhone().replace("-", "");
                DialogUtil2.showCallExtensionDialog(this, phone, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dials the stripped number, then dismisses the dialog if one was passed
                        // in.
                        CommonUtil.call(AgencyDetailActivity.this, phone);
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });
                break;
            case R.id.ask_low_price:
                // Records the clue id before opening the price-request screen.
                AppDataCache.pushClueId(51);
                intent = new Intent();
                intent.putExtra("PARAM_AGENCY_ID", agencyDetail.getDealerinfo().getId());
                // The first recommended car is preselected when the list is non-empty; otherwise
                // only the dealer id is sent.
                if (!CheckUtil.isCollectionEmpty(agencyDetail.getCarlist())) {
                    AgencyDetailResp.RecommendCar recommendCar = agencyDetail.getCarlist().get(0);
                    intent.putExtra("PARAM_CAR", new ParamCar(recommendCar.getCarid(), recommendCar.getCarname()));
                }
                CommonUtil.jump(intent, this, LowestPriceByAgencyActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds every id the binder requires.
        setContentView(R.layout.activity_agency_detail);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes getIntent return the new intent, so the next line reads the new dealer's
        // id.
        setIntent(intent);
        agencyId = getIntent().getStringExtra("PARAM_AGENCY_ID");
        agencyDetail = null;
        // Reloads with the new id; the previous dealer's views stay on screen under the progress
        // view until the response replaces them.
        refreshData();
    }
}
