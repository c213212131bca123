/*
 * Shows a car loan calculation: down payment, repayment term, monthly payment and interest,
 * one-off costs and optional insurance items, each in its own row with totals. initViews reads the
 * car name, price string, seat text and engine value from the arguments that newInstance stores,
 * creates a LoanCalcPresenterImpl with this fragment as its view and asks it to calculate. The
 * LoanView callbacks showCarModel, showLoan, showLoanDetail, showMustCost and showInsurance fill
 * the rows from the models passed to them. Row taps open an OptionDialogFragment whose choice goes
 * to a presenter method; taps on a row's left image toggle an insurance key; price edits call
 * updateCarPrice; and a car picked in BrandActivity returns through onActivityResult and starts a
 * new calculateLoan.
 */
package com.syratix.chechengwang.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.contract.LoanContract;
import com.syratix.chechengwang.base.BaseFragment;
import com.syratix.chechengwang.bean.Car;
import com.syratix.chechengwang.bean.CarModel;
import com.syratix.chechengwang.bean.LoanInfo;
import com.syratix.chechengwang.presenter.LoanCalcPresenterImpl;
import com.syratix.chechengwang.view.activity.BrandActivity;
import com.syratix.chechengwang.widget.LoanLinearLayout;
import com.syratix.commonlib.utils.AppUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * presenter is created in initViews, so every click handler, the price watcher and recalculate
 * assume initViews has already run.
 */
public class LoanCalcFragment extends BaseFragment implements LoanContract.LoanView{
    /**
     * Seat count returned by parseSeatNum when the seat text is empty or does not parse as a
     * number.
     */
    final int defaultValue = 1;


    /**
     * Declared as an EditText because the user can type a price here; the TextWatcher added in
     * initViews sends edits to the presenter.
     */
    @Bind(R.id.tv_price_value)
    EditText tvPriceValue;

    @Bind(R.id.iv_price_edit)
    ImageView ivPriceEdit;

    @Bind(R.id.tv_loan_total)
    TextView tvLoanTotal;
    @Bind(R.id.tv_first_payment)
    TextView tvFirstPayment;
    @Bind(R.id.tv_pay_count_title)
    TextView tvPayCountTitle;
    @Bind(R.id.tv_pay_count_value)
    TextView tvPayCountValue;
    @Bind(R.id.tv_interest)
    TextView tvInterest;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    /**
     * LoanLinearLayout rows offer setValue, setSubName, setSelected and setLeftImageClickListener,
     * which the show methods and initViews call.
     */
    @Bind(R.id.ll_choose_car)
    LoanLinearLayout llChooseCar;
    @Bind(R.id.tv_top1_left)
    TextView tvTop1Left;
    @Bind(R.id.rl_top_1)
    RelativeLayout rlTop1;
    @Bind(R.id.ll_first_payment)
    LoanLinearLayout llFirstPayment;
    @Bind(R.id.ll_loan_price)
    LoanLinearLayout llLoanPrice;
    @Bind(R.id.ll_loan_year_count)
    LoanLinearLayout llLoanYearCount;
    @Bind(R.id.tv_top2_left)
    TextView tvTop2Left;
    @Bind(R.id.tv_top2_right)
    TextView tvTop2Right;
    @Bind(R.id.rl_top_2)
    RelativeLayout rlTop2;
    @Bind(R.id.ll_gzs)
    LoanLinearLayout llGzs;
    @Bind(R.id.ll_spf)
    LoanLinearLayout llSpf;
    @Bind(R.id.ll_ccsyf)
    LoanLinearLayout llCcsyf;
    @Bind(R.id.ll_jqx)
    LoanLinearLayout llJqx;
    @Bind(R.id.tv_top3_left)
    TextView tvTop3Left;
    @Bind(R.id.tv_top3_right)
    TextView tvTop3Right;
    @Bind(R.id.rl_top_3)
    RelativeLayout rlTop3;
    @Bind(R.id.ll_dszzrx)
    LoanLinearLayout llDszzrx;
    @Bind(R.id.ll_clssx)
    LoanLinearLayout llClssx;
    @Bind(R.id.ll_qcqdx)
    LoanLinearLayout llQcqdx;
    @Bind(R.id.ll_blddpsx)
    LoanLinearLayout llBlddpsx;
    @Bind(R.id.ll_zrssx)
    LoanLinearLayout llZrssx;
    @Bind(R.id.ll_bjmp)
    LoanLinearLayout llBjmp;
    @Bind(R.id.ll_wgzrx)
    LoanLinearLayout llWgzrx;
    @Bind(R.id.ll_csryzr)
    LoanLinearLayout llCsryzr;
    @Bind(R.id.ll_cshh)
    LoanLinearLayout llCshh;

    /**
     * Takes the leading number from seat text: "5", "5-7" and "5/7" all give 5. Null or empty
     * text, or a leading part that is not an integer such as "5座", gives defaultValue 1. "-" is
     * checked before "/", so "2/5-7" splits to "2/5", fails to parse and also gives 1.
     */
    private int parseSeatNum(String seatNum){
        int seatRet = defaultValue;
        try {
            if (!TextUtils.isEmpty(seatNum)) {
                if (seatNum.contains("-")) {
                    seatRet = Integer.parseInt(seatNum.split("-")[0]);
                } else if (seatNum.contains("/")) {
                    seatRet = Integer.parseInt(seatNum.split("/")[0]);
                } else {
                    seatRet = Integer.parseInt(seatNum);
                }
            }
        }catch ( NumberFormatException e ) {
            // fall back to the default value
        }
        return seatRet;

    }

    /**
     * Stores the four values in the argument Bundle so the framework can recreate the fragment
     * with them; initViews reads the same key strings, so keys here and there must match. carPrice
     * must be a decimal string that Float.parseFloat accepts.
     */
    public static LoanCalcFragment newInstance( String carName, String carPrice, String seatNum, float engine ){
        LoanCalcFragment fragment = new LoanCalcFragment();
        Bundle bundle = new Bundle();
        bundle.putString( "carName", carName );
        bundle.putString( "carPrice", carPrice );
        bundle.putString("seatNum", seatNum);
        bundle.putFloat("engine", engine);
        fragment.setArguments( bundle );
        return fragment;
    }

    /**
     * factoryPrice must be a plain integer string, because Integer.parseInt throws on decimals or
     * empty text. setText on the EditText fires the price TextWatcher from initViews.
     */
    @Override
    public void showCarModel(CarModel model) {
        llChooseCar.setValue(model.getName());
        tvPriceValue.setText(AppUtil.formatDecimalMoney(Integer.parseInt(model.getFactoryPrice())));
    }

    /**
     * Each insurance row shows its amount rounded to a whole number before formatting. llDszzrx,
     * llBlddpsx, llCsryzr and llCshh also show a sub-name taken from the option held in the model.
     */
    @Override
    public void showInsurance(LoanInfo.BusinessInsurance businessInsurance, ArrayMap<String, Boolean> selected) {
        llDszzrx.setSubName(businessInsurance.getDisanzhe().getPeifu());
        llDszzrx.setValue(AppUtil.formatDecimalMoney(Math.round(businessInsurance.getDisanzhe().getHuafei())));
        llClssx.setValue(AppUtil.formatDecimalMoney(Math.round(businessInsurance.getCheliangsunshixian())));
        llQcqdx.setValue(AppUtil.formatDecimalMoney(Math.round(businessInsurance.getQuancheqiangdaoxian())));
        llBlddpsx.setValue(AppUtil.formatDecimalMoney(Math.round(businessInsurance.getBolidanduposuixian().getPrice())));
        // Concatenating with "" turns the value into text whatever its type; a null shows as
        // "null".
        llBlddpsx.setSubName(businessInsurance.getBolidanduposuixian().getName() + "");
        llZrssx.setValue(AppUtil.formatDecimalMoney(Math.round(businessInsurance.getZiranxian())));
        llBjmp.setValue(AppUtil.formatDecimalMoney(Math.round(businessInsurance.getBujimianpei())));
        llWgzrx.setValue(AppUtil.formatDecimalMoney(Math.round(businessInsurance.getWuguozeren())));
        llCsryzr.setValue(AppUtil.formatDecimalMoney(Math.round(businessInsurance.getCheshangrenyuan().getPrice())));
        llCsryzr.setSubName(businessInsurance.getCheshangrenyuan().getRenyuan() + "");
        llCshh.setSubName(businessInsurance.getCheshenhuahen().getPeifu());
        llCshh.setValue(AppUtil.formatDecimalMoney(Math.round(businessInsurance.getCheshenhuahen().getHuafei())));

        // Checked state comes from the map's Boolean for each key; these keys must match the ones
        // LeftImageClickListener passes to toggleInsurance so that a toggle lands on the same row.
        llDszzrx.setSelected(selected.get("dsz"));
        llClssx.setSelected(selected.get("clssx"));
        llQcqdx.setSelected(selected.get("qcqdx"));
        llBlddpsx.setSelected(selected.get("blddpsx"));
        llZrssx.setSelected(selected.get("zrssx"));
        llBjmp.setSelected(selected.get("bjmp"));
        llWgzrx.setSelected(selected.get("wgzrx"));
        llCsryzr.setSelected(selected.get("csryzr"));
        llCshh.setSelected(selected.get("cshh"));

        // The total comes from count with the same selection map that sets the checkmarks, not
        // from the displayed row texts; it is rounded before formatting.
        tvTop3Right.setText("共计：" + AppUtil.formatDecimalMoney(Math.round(businessInsurance.count(selected)))+"元");
    }

    @Override
    public void showLoan(LoanInfo.Loan loan) {
        // Total cost, down payment and interest are formatted as they come, while the monthly
        // payment is rounded first; the title embeds the month count, for example 36 gives
        // "月供（36期）".
        tvLoanTotal.setText(AppUtil.formatDecimalMoney(loan.getTotalCost()) + "元");
        tvFirstPayment.setText(AppUtil.formatDecimalMoney(loan.getFirstPayment()));
        tvPayCountTitle.setText("月供（" + loan.getPayMonthNumCount() + "期）");
        tvPayCountValue.setText(AppUtil.formatDecimalMoney(Math.round(loan.getOnePaymentCost())));
        tvInterest.setText(AppUtil.formatDecimalMoney(loan.getTotalInterest()));
    }

    @Override
    public void showMustCost(LoanInfo.MustCost mustCost) {
        llGzs.setValue(AppUtil.formatDecimalMoney(Math.round(mustCost.getGouzhishui())));
        llSpf.setValue(AppUtil.formatDecimalMoney(Math.round(mustCost.getShangpaifei())));
        llCcsyf.setValue(AppUtil.formatDecimalMoney(Math.round(mustCost.getChechuanshiyong().getValue())));
        llCcsyf.setSubName(mustCost.getChechuanshiyong().getName());
        llJqx.setValue(AppUtil.formatDecimalMoney(Math.round(mustCost.getJiaoqiangxian().getValue())));
        llJqx.setSubName(mustCost.getJiaoqiangxian().getName());

        // The total is mustCost.count(), not the sum of the rounded row texts.
        tvTop2Right.setText("共计：" + AppUtil.formatDecimalMoney(Math.round(mustCost.count())) + "元");
    }

    /**
     * This screen does not display errors or a loading state, so these callbacks do nothing.
     */
    @Override
    public void showError(String msg) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * The loan flag of both calculateLoan calls: true here, false in FullMoneyCalcFragment.
     */
    boolean loadDataIfReady(){
        return true;
    }

    /**
     * Set once in initViews and shared by the click handlers, the price watcher and recalculate.
     */
    LoanContract.LoanPresenter presenter;

    @Override
    public void showLoanDetail(LoanInfo.Loan loan) {
        llFirstPayment.setValue(AppUtil.formatDecimalMoney(Math.round(loan.getFirstPayment())));
        // Scales the rate by 100 and truncates it to an int for the percent sub-name.
        int firstPayRate = new BigDecimal(loan.getFirstPayRate()).multiply(new BigDecimal(100)).intValue();
        llFirstPayment.setSubName(firstPayRate+"%");
        llLoanPrice.setValue(AppUtil.formatDecimalMoney(loan.getLoanCount()));
        // The value divides the month count by 12 for the years label; the sub-name shows the raw
        // count, for example 36 shows as "36期".
        llLoanYearCount.setValue(AppUtil.formatDecimalMoney(Math.round(loan.getPayMonthNumCount() / 12)) + "年");
        llLoanYearCount.setSubName( loan.getPayMonthNumCount() + "期");
    }

    /**
     * 重新计算车贷 from the default picks (the "重置" menu)
     */
    public void recalculate(){
        // Order matters: calculate runs on whatever state reset leaves.
        presenter.reset();
        presenter.calculate();
    }

    @Override
    protected void initViews() {

        // getArguments() is null unless arguments were set, as newInstance does; a carPrice that
        // is null or not a decimal makes Float.parseFloat throw when the price is converted.
        String carPrice = getArguments().getString( "carPrice" );
        String carName = getArguments().getString("carName" );
        String seatNum = getArguments().getString("seatNum");
        float engine = getArguments().getFloat("engine");

        // Passing this fragment as the presenter's view is what routes the presenter's results to
        // the show methods above.
        presenter = new LoanCalcPresenterImpl( this );
        // The price string is multiplied by 10000 and rounded to an int, e.g. "15.5" becomes
        // 155000.
        presenter.calculateLoan(carName, Math.round(Float.parseFloat(carPrice) * 10000), loadDataIfReady(), parseSeatNum(seatNum), engine );

        // One listener serves all nine insurance rows and tells them apart by view id. Its switch
        // matches only row ids, so the clicked view it receives must carry the row's id.
        LeftImageClickListener leftImageClickListener = new LeftImageClickListener(presenter);
        llDszzrx.setLeftImageClickListener(leftImageClickListener);
        llClssx.setLeftImageClickListener(leftImageClickListener);
        llQcqdx.setLeftImageClickListener(leftImageClickListener);
        llBlddpsx.setLeftImageClickListener(leftImageClickListener);
        llZrssx.setLeftImageClickListener(leftImageClickListener);
        llBjmp.setLeftImageClickListener(leftImageClickListener);
        llWgzrx.setLeftImageClickListener(leftImageClickListener);
        llCsryzr.setLeftImageClickListener(leftImageClickListener);
        llCshh.setLeftImageClickListener(leftImageClickListener);

        // Only onTextChanged does work, and it runs on every keystroke and on every setText.
        tvPriceValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                KLog.a("onTextChanged  value = " + s.toString());

                // value is the number text that AppUtil.getNumFromString extracts. The equality
                // check skips the update when it already equals presenter.getCarPrice(), as when
                // showCarModel writes the price, and empty text sends nothing.
                String value = AppUtil.getNumFromString(s.toString());
                if (!TextUtils.isEmpty(value) && !value.equals(presenter.getCarPrice())) {
                    // parseInt accepts values up to 2147483647; a longer digit string throws
                    // NumberFormatException.
                    presenter.updateCarPrice(Integer.parseInt(value));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate( R.layout.fragment_loan_calc,
                container, false );
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is read as a car pick from the "PARAM_CAR" extra. Price and seats are
        // converted the same way as in initViews, so a factory price of "20" becomes 200000 and
        // seat text "5-7" becomes 5.
        if (resultCode == Activity.RESULT_OK) {
            Car car = data.getParcelableExtra("PARAM_CAR");
            int seatRet = parseSeatNum(car.getSeatnum());
            presenter.calculateLoan(car.getCarName(), Math.round(Float.parseFloat(car.getFactoryPrice()) * 10000), loadDataIfReady(), seatRet, car.getEngine_capacity());
        }
    }

    /**
     * Reached through the binder's debounced listeners for the nine ids listed. The car row opens
     * BrandActivity in MODE_LOAN_CAL with request code 1. Every other case builds an
     * OptionDialogFragment from a fixed label list, preselects the presenter's current selection,
     * shows it, and forwards the chosen string to the matching presenter method.
     */
    @OnClick({R.id.ll_choose_car, R.id.ll_first_payment, R.id.ll_loan_year_count, R.id.ll_ccsyf, R.id.ll_jqx, R.id.ll_dszzrx, R.id.ll_blddpsx, R.id.ll_csryzr, R.id.ll_cshh})
    void onClick( View view ){
        OptionDialogFragment optionDialogFragment = null;
        switch ( view.getId() ){
            case R.id.ll_choose_car:
                Intent intent = new Intent(getActivity(), BrandActivity.class);
                intent.putExtra(BrandActivity.PARAM_FROM_KEY, BrandActivity.MODE_LOAN_CAL);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_first_payment:
                // The presenter's getFirstPaySelection and onFirstPaySelected must agree with
                // these four labels, since the dialog is built from this list and its result goes
                // straight back to the presenter.
                optionDialogFragment = OptionDialogFragment.newInstance(new ArrayList<String>(Arrays.asList("30%", "40%", "50%", "60%")), presenter.getFirstPaySelection(), "首付款");
                optionDialogFragment.show(getFragmentManager(),"firstpay");
                // The listener is set after show(); show only commits a fragment transaction, so
                // the dialog is not on screen yet when the listener is attached.
                optionDialogFragment.setOptionSelectListener(new OptionDialogFragment.OptionSelectListener(){

                    @Override
                    public void onOptionSelected(String value) {
                        presenter.onFirstPaySelected(value);
                    }
                });
                break;

            case R.id.ll_loan_year_count:
                // Five terms, from 12 to 60 months.
                optionDialogFragment = OptionDialogFragment.newInstance(new ArrayList<String>(Arrays.asList("1年（12期）","2年（24期）","3年（36期）","4年（48期）","5年（60期）")), presenter.getPayYearSelection(), "还款年限");
                optionDialogFragment.show(getFragmentManager(), "PayYearCount");

                optionDialogFragment.setOptionSelectListener(new OptionDialogFragment.OptionSelectListener(){

                    @Override
                    public void onOptionSelected(String value) {
                        presenter.onPayYearSelected(value);
                    }
                });
                break;
            case R.id.ll_ccsyf:
                // Seven engine-size brackets, from 1.0L and below to above 4.0L.
                optionDialogFragment = OptionDialogFragment.newInstance(new ArrayList<String>(Arrays.asList("1.0L及以下","1.0-1.6L（含）","1.6-2.0L（含）","2.0-2.5L（含）","2.5-3.0L（含）","3.0-4.0L（含）","4.0L以上")), presenter.getCcsyfSelection(), "车船使用费");
                optionDialogFragment.show(getFragmentManager(),"ccsyf");

                optionDialogFragment.setOptionSelectListener(new OptionDialogFragment.OptionSelectListener(){

                    @Override
                    public void onOptionSelected(String value) {
                        presenter.onCcsyfSelected(value);
                    }
                });
                break;
            case R.id.ll_jqx:
                // Two seat classes: fewer than six seats and six or more.
                optionDialogFragment = OptionDialogFragment.newInstance(new ArrayList<String>(Arrays.asList("家用六座以下","家用六座及以上")), presenter.getJqxSelection(), "交强险");
                optionDialogFragment.show(getFragmentManager(),"jqx");

                optionDialogFragment.setOptionSelectListener(new OptionDialogFragment.OptionSelectListener(){

                    @Override
                    public void onOptionSelected(String value) {
                        presenter.onJqxSelected(value);
                    }
                });
                break;
            case R.id.ll_dszzrx:
                // Five coverage amounts, from 5万 to 100万.
                optionDialogFragment = OptionDialogFragment.newInstance(new ArrayList<String>(Arrays.asList("5万", "10万", "20万", "50万","100万")), presenter.getDszzrxSelection(), "第三方责任险");
                optionDialogFragment.show(getFragmentManager(),"dszzrx");

                optionDialogFragment.setOptionSelectListener(new OptionDialogFragment.OptionSelectListener(){

                    @Override
                    public void onOptionSelected(String value) {
                        presenter.onDszzrxSelected(value);
                    }
                });
                break;
            case R.id.ll_blddpsx:
                // Two options: imported or domestic.
                optionDialogFragment = OptionDialogFragment.newInstance(new ArrayList<String>(Arrays.asList("进口", "国产")), presenter.getBlddpsxSelection(),"玻璃单独破碎险");
                optionDialogFragment.show(getFragmentManager(),"blddpx");

                optionDialogFragment.setOptionSelectListener(new OptionDialogFragment.OptionSelectListener(){

                    @Override
                    public void onOptionSelected(String value) {
                        presenter.onBlddpsxSelected(value);
                    }
                });
                break;
            case R.id.ll_csryzr:
                // From one to seven people.
                optionDialogFragment = OptionDialogFragment.newInstance(new ArrayList<String>(Arrays.asList("1人", "2人", "3人", "4人", "5人","6人","7人")), presenter.getCsryzrSelection(), "车上人员责任险");

                optionDialogFragment.show(getFragmentManager(),"csryzr");

                optionDialogFragment.setOptionSelectListener(new OptionDialogFragment.OptionSelectListener(){

                    @Override
                    public void onOptionSelected(String value) {
                        presenter.onCsryzrSelected(value);
                    }
                });
                break;
            case R.id.ll_cshh:
                // Four amounts, from 2千 to 2万.
                optionDialogFragment = OptionDialogFragment.newInstance(new ArrayList<String>(Arrays.asList("2千", "5千", "1万", "2万")), presenter.getCshhSelection(), "车身划痕");

                optionDialogFragment.show(getFragmentManager(),"cshh");

                optionDialogFragment.setOptionSelectListener(new OptionDialogFragment.OptionSelectListener(){

                    @Override
                    public void onOptionSelected(String value) {
                        presenter.onCshhSelected(value);
                    }
                });
                break;
        }
    }

    /**
     * Maps a row id to the key that showInsurance reads from the selected map and hands that key
     * to toggleInsurance; a tap on llDszzrx, for example, toggles "dsz".
     */
    private class LeftImageClickListener implements android.view.View.OnClickListener {
        /**
         * Holds the presenter it was given in initViews rather than reading the fragment's field.
         */
        LoanContract.LoanPresenter presenter;

        public LeftImageClickListener(LoanContract.LoanPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onClick(View v) {
            String key = null;
            switch (v.getId()) {
                case R.id.ll_dszzrx:
                    key = "dsz";
                    break;
                case R.id.ll_clssx:
                    key = "clssx";
                    break;
                case R.id.ll_qcqdx:
                    key = "qcqdx";
                    break;
                case R.id.ll_blddpsx:
                    key = "blddpsx";
                    break;
                case R.id.ll_zrssx:
                    key = "zrssx";
                    break;
                case R.id.ll_bjmp:
                    key = "bjmp";
                    break;
                case R.id.ll_wgzrx:
                    key = "wgzrx";
                    break;
                case R.id.ll_csryzr:
                    key = "csryzr";
                    break;
                case R.id.ll_cshh:
                    key = "cshh";
                    break;
            }



            // Only the nine insurance row ids set key; any other id reaches toggleInsurance with
            // null.
            presenter.toggleInsurance(key);

        }
    }
}
