/*
 * Shows one car model as offered by one dealer and sends taps on its sections to other screens.
 * The model covers price figures, colour swatches, purchase-condition tags, and the dealer's logo,
 * name and tags. A presenter handed in through setProvider pushes data in through showAgencyModel,
 * showAgencyBrief and showAgencyIntro. The click handlers read the same model back through
 * presenter.getAgencyModel(). Views are bound in onCreateView and released in onDestroyView, so
 * the show methods and onClick need a live view and a presenter already set. Each tag or colour
 * row is rebuilt from scratch by clearing its container before new child views are added.
 */
package com.syratix.chechengwang.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.AgencyModelContract;
import com.syratix.chechengwang.base.BaseFragment;
import com.syratix.chechengwang.bean.response.AgencyModelResp;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.DialogUtil2;
import com.syratix.chechengwang.view.activity.AgencyDetailActivity;
import com.syratix.chechengwang.view.activity.CarsOnSaleActivity;
import com.syratix.chechengwang.view.activity.CompareActivity;
import com.syratix.chechengwang.view.activity.LowestPricesActivity;
import com.syratix.commonlib.utils.AppUtil;
import com.syratix.commonlib.utils.CommonUtil;
import com.syratix.commonlib.utils.ToastUtil;
import com.syratix.commonlib.view.AutoResizeMarginLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AgencyModelFragment extends BaseFragment implements AgencyModelContract.AgencyModelView {


    /**
     * The view fields are package-private because the binder writes them directly. They are null
     * before onCreateView binds them and after onDestroyView unbinds them.
     */
    @Bind(R.id.rl_call)
    RelativeLayout rlCall;
    @Bind(R.id.rl_ask)
    RelativeLayout rlAsk;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_model_name)
    TextView tvModelName;
    @Bind(R.id.tv_low_price)
    TextView tvLowPrice;
    @Bind(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @Bind(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @Bind(R.id.tv_discount_rate)
    TextView tvDiscountRate;
    @Bind(R.id.ll_color)
    LinearLayout llColor;
    @Bind(R.id.ll_car_params)
    LinearLayout llCarParams;
    @Bind(R.id.arml_condition)
    AutoResizeMarginLayout armlCondition;
    @Bind(R.id.ll_condition_wrap)
    LinearLayout llConditionWrap;
    @Bind(R.id.iv_brand_icon)
    ImageView ivBrandIcon;
    @Bind(R.id.fl_icon)
    FrameLayout flIcon;
    @Bind(R.id.tv_agency_name)
    TextView tvAgencyName;
    @Bind(R.id.ll_agency_tags)
    LinearLayout llAgencyTags;
    @Bind(R.id.rl_agency_homepage)
    RelativeLayout rlAgencyHomepage;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_agency_on_sale)
    RelativeLayout rlAgencyOnSale;

    /**
     * Set only through setProvider. onClick and the model-name listener dereference it with no
     * null check, so it must be set before the user can tap.
     */
    AgencyModelContract.AgencyModelProvider presenter;

    public AgencyModelFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument Bundle, so getArguments() in onCreate is non-null for fragments
     * built here.
     */
    public static AgencyModelFragment newInstance() {
        AgencyModelFragment fragment = new AgencyModelFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the condition row with one blue-outlined TextView per tag, in list order. The 15dp
     * gap is applied as a left margin to every tag except the first, so three tags get margins 0,
     * 15dp and 15dp. An empty list leaves the row empty.
     */
    private void addConditionTags(ArrayList<String> tags) {
        armlCondition.removeAllViews();

        for (int i = 0; i < tags.size(); i++) {
            TextView tagView = new TextView(getContext());
            // applyDimension converts dp to pixels and the int cast truncates. At density 2.0,
            // 15dp becomes 30 px and 10dp becomes 20 px.
            int leftSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    getResources().getDisplayMetrics());

            int topSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                lp.leftMargin = leftSpace;
            }
            tagView.setLayoutParams(lp);
            tagView.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
            tagView.setText(tags.get(i));
            tagView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_blue_stroke_light_solid));

            // The same spacing values are passed to armlCondition on every iteration. With an
            // empty list these setters are not called at all.
            armlCondition.setRightMaign(leftSpace);
            armlCondition.setTopMargin(topSpace);
            armlCondition.addView(tagView);

        }
    }

    /**
     * Rebuilds the dealer tag row as 10sp white labels on an orange shape. Padding is 2dp
     * vertically and twice that horizontally; at density 3.0 that is 6 px top and bottom and 12 px
     * left and right.
     */
    private void addAgencyTags(List<String> tags){
        llAgencyTags.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TextView tagView = new TextView(getContext());
            int leftSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    getResources().getDisplayMetrics());

            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    getResources().getDisplayMetrics());

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                lp.leftMargin = leftSpace;
            }
            tagView.setPadding(padding*2, padding, padding*2, padding);
            tagView.setLayoutParams(lp);
            tagView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tagView.setText(tags.get(i));
            tagView.setTextSize(10);
            tagView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_orange));

            llAgencyTags.addView(tagView);
        }
    }

    /**
     * Adds one inflated item per colour and fills its ImageView with a solid ColorDrawable parsed
     * from the colour's value string. Color.parseColor throws IllegalArgumentException for a
     * string it cannot read, for example one without the leading # of the #RRGGBB form.
     */
    private void addColorViews(List<AgencyModelResp.CarColor> colors){
        llColor.removeAllViews();
        for (int i=0; i<colors.size(); i++){
            // attachToRoot is false, so the item is not attached during inflation and is added to
            // llColor explicitly below.
            View colorView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_agency_model_color, llAgencyTags, false);
            ImageView iv = (ImageView) colorView.findViewById(R.id.iv);

            int leftSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                    getResources().getDisplayMetrics());
            // The margin is changed on the ImageView's own params inside the item, not on the item
            // root. Only swatches after the first get the 5dp gap.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
            if (i != 0) {
                lp.leftMargin = leftSpace;
            }
            iv.setLayoutParams(lp);

            iv.setImageDrawable(new ColorDrawable(Color.parseColor(colors.get(i).getValue())));
            llColor.addView(colorView);
        }
    }

    /**
     * Replaces the colour row with a single gray 13sp text hint. showAgencyModel uses it when the
     * model has no colours.
     */
    private void showNoColorHint(){
        llColor.removeAllViews();
        TextView hintTv = new TextView(getContext());
        hintTv.setTextSize(13);
        hintTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        hintTv.setText("暂无");
        llColor.addView(hintTv);
    }

    @Override
    public void setProvider(AgencyModelContract.AgencyModelProvider presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAgencyModel(AgencyModelResp agencyModel) {
        tvModelName.setText("【" + agencyModel.getBrandName() + "】" + agencyModel.getCarname());
        tvLowPrice.setText(AppUtil.formatMoney(agencyModel.getShowPrice()));
        tvOriginPrice.setText(AppUtil.formatMoney(agencyModel.getFacPrice()));
        // reducePrice is turned into a string with String.valueOf before formatting, unlike the
        // other two prices, which are passed as returned.
        tvDiscountPrice.setText(AppUtil.formatMoney(String.valueOf(agencyModel.getReducePrice())));
        tvDiscountRate.setText(String.format("↓%s", CommonUtil.getSafeText(agencyModel.getReduceRate())));
        // OR-ing the strikethrough flag into the existing flags keeps the other paint flags, and
        // repeating the call on a later refresh changes nothing.
        tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Glide loads the picture asynchronously and sets it into ivHead when it arrives.
        Glide.with(getContext()).load(agencyModel.getPicurl()).into(ivHead);

        // A null or empty colour list both lead to the hint, so addColorViews never runs with no
        // colours.
        if (agencyModel.getCarcolor() != null && agencyModel.getCarcolor().size() > 0) {
            addColorViews(agencyModel.getCarcolor());
        } else {
            showNoColorHint();
        }

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(getContext(), errorMsg);
    }

    /**
     * Does nothing; this fragment shows no loading indicator of its own.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Likewise empty, matching showLoading.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * Builds the condition tags from proinfo. When proinfo is null or empty, llConditionWrap is
     * hidden and armlCondition receives one fixed hint tag, with 15dp passed to both spacing
     * setters instead of the 15dp and 10dp that addConditionTags uses.
     */
    @Override
    public void showAgencyBrief(AgencyModelResp agencyModel) {
        String proinfo = agencyModel.getProinfo();
        if (TextUtils.isEmpty(proinfo)){
            armlCondition.removeAllViews();
            llConditionWrap.setVisibility(View.GONE);
            TextView hintTv = new TextView(getContext());
            hintTv.setText("裸车价");
            int leftSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    getResources().getDisplayMetrics());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = leftSpace;
            hintTv.setLayoutParams(lp);
            hintTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_blue_stroke_light_solid));
            hintTv.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
            armlCondition.setRightMaign(leftSpace);
            armlCondition.setTopMargin(leftSpace);
            armlCondition.addView(hintTv);
        } else {
            llConditionWrap.setVisibility(View.VISIBLE);
            // Both branches give the same list that split alone would give. For example, "a,b"
            // yields tags "a" and "b", and a trailing comma adds no empty tag because split drops
            // trailing empty strings.
            if (proinfo.contains(",")) {
                String[] conditions = proinfo.split(",");
                addConditionTags(new ArrayList<String>(Arrays.asList(conditions)));
            } else {
                String[] conditions = {proinfo};
                addConditionTags(new ArrayList<String>(Arrays.asList(conditions)));
            }
        }

    }

    /**
     * Tapping the model name asks the presenter to load the model again.
     */
    @Override
    protected void initViews() {
        tvModelName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadAgencyModel();
            }
        });
    }

    /**
     * Shows the dealer logo and name, then builds the tag list. It starts with the comma-separated
     * orderrange entries, if there are any, and always ends with one tag chosen by scopestatus:
     * "1" gives the first label and any other value the second. For example, orderrange "x,y" with
     * scopestatus "1" gives three tags. getDealerinfo() and getScopestatus() are dereferenced
     * directly, so both must be present.
     */
    @Override
    public void showAgencyIntro(AgencyModelResp agencyModelResp) {
        Glide.with(getContext()).load(agencyModelResp.getDealerinfo().getPic_url()).into(ivBrandIcon);
        tvAgencyName.setText(agencyModelResp.getDealerinfo().getName());

        String rangeStr = agencyModelResp.getDealerinfo().getOrderrange();
        List<String> rangeList = new ArrayList<>();
        if (!TextUtils.isEmpty(rangeStr)) {
            String[] range = null;
            if (rangeStr.contains(",")) {
                range = rangeStr.split(",");
            } else {
                range = new String[]{rangeStr};
            }
            rangeList.addAll(Arrays.asList(range));
        }
        rangeList.add(agencyModelResp.getDealerinfo().getScopestatus().equals("1") ? "4S店" : "综合店");
        addAgencyTags(rangeList);
    }

    /**
     * Dispatches on view id for the five views that have listeners. Each branch reads the model
     * from the presenter at tap time rather than from a copy kept in this fragment.
     */
    @OnClick({R.id.ll_car_params, R.id.rl_call, R.id.rl_ask, R.id.rl_agency_homepage,
            R.id.rl_agency_on_sale})
    public void onClick(View v) {
        Intent it = null;
        switch (v.getId()) {
            case R.id.ll_car_params:
                it = new Intent(getContext(), CompareActivity.class);
                String carId = presenter.getAgencyModel().getCarId();
                // model_ids is sent as a one-element ArrayList holding this car's id, and
                // can_add_more is passed as false.
                it.putExtra("model_ids", new ArrayList<>(Arrays.asList(carId)));
                it.putExtra("model_belong_series_ids", presenter.getAgencyModel().getTypeId());
                it.putExtra("can_add_more", false);
                startActivity(it);
                break;
            case R.id.rl_agency_homepage:
                it = new Intent(getContext(), AgencyDetailActivity.class);
                it.putExtra("PARAM_AGENCY_ID", presenter.getAgencyModel().getDealerinfo().getId());
                startActivity(it);
                break;
            case R.id.rl_ask:
                // Pushes clue id 56 into AppDataCache before the price screen is opened.
                AppDataCache.pushClueId(56);

                it = new Intent(getContext(), LowestPricesActivity.class);
                it.putExtra("CARSERIES_ID", presenter.getAgencyModel().getTypeId());
                it.putExtra("CARS_MODEL_ID", presenter.getAgencyModel().getCarId());
                it.putExtra("PARAM_NAME", presenter.getAgencyModel().getCarname());
                it.putExtra("PARAM_AGENCY_ID", presenter.getAgencyModel().getDealerinfo().getId());
                startActivity(it);
                break;
            case R.id.rl_agency_on_sale:
                it = new Intent(getContext(), CarsOnSaleActivity.class);
                it.putExtra("PARAM_AGENCY_ID", presenter.getAgencyModel().getDealerinfo().getId());
                startActivity(it);
                break;
            case R.id.rl_call:
                // Tapping only shows the dialog with the service phone number. The call is placed
                // from the dialog's button listener, which reads the number again at that moment
                // and then dismisses the dialog after a null check.
                DialogUtil2.showCallExtensionDialog(getActivity(),
                        presenter.getAgencyModel().getDealerinfo().getServicePhone(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonUtil.call(getActivity(),
                                        presenter.getAgencyModel().getDealerinfo().getServicePhone());
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are checked, but nothing is read from them.
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached to container, because the fragment manager
        // attaches the returned view. bind then fills every @Bind field and wires the @OnClick
        // listeners on this new hierarchy.
        View view = inflater.inflate(R.layout.fragment_agency_model, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all view fields, so the show methods must not run again until the next
        // onCreateView binds a new view.
        ButterKnife.unbind(this);
    }
}
