/*
 * Holds the picks of the loan screen and recomputes every sum on each change. calculateLoan sets a
 * car and derives its engine and seat classes. Each onXxxSelected maps the picked text to an index
 * through pick and calls show, which builds the must-pay costs, the commercial insurance and the
 * loan figures and pushes them to the view. reset, also run by the constructor, restores the
 * default picks; the form fields are only stored for the view to read back.
 */
package com.syratix.chechengwang.presenter;

import android.support.v4.util.ArrayMap;

import com.syratix.chechengwang.contract.LoanContract;
import com.syratix.chechengwang.bean.CarModel;
import com.syratix.chechengwang.bean.LoanInfo;

import java.util.Arrays;

/**
 * Full-payment and loan sums for one car (元). Required: purchase tax price/1.13*10%, licence fee,
 * vehicle tax by engine class, compulsory insurance by seat class. Commercial insurance: the nine
 * rows, summed when checked. Loan: down payment = price * share, the rest repaid monthly by
 * annuity at the yearly rate; total = price + required + insurance + interest.
 * The option lists are the ones LoanCalcFragment offers; the selections are indexes into them.
 */
public class LoanCalcPresenterImpl implements LoanContract.LoanPresenter {
    static final String[] FIRST_PAY = {"30%", "40%", "50%", "60%"};
    static final String[] PAY_YEAR = {"1年（12期）", "2年（24期）", "3年（36期）", "4年（48期）", "5年（60期）"};
    static final String[] CCSYF = {"1.0L及以下", "1.0-1.6L（含）", "1.6-2.0L（含）", "2.0-2.5L（含）", "2.5-3.0L（含）", "3.0-4.0L（含）", "4.0L以上"};
    /**
     * Upper litre bound of each engine class but the last, one entry fewer than CCSYF, whose last
     * class takes everything above 4.0 L.
     */
    static final float[] CCSYF_MAX_L = {1.0f, 1.6f, 2.0f, 2.5f, 3.0f, 4.0f};
    /**
     * Yearly vehicle tax per engine class, index-aligned with CCSYF; the other fee and rate arrays
     * align with their option lists the same way.
     */
    static final int[] CCSYF_FEE = {300, 420, 480, 900, 1920, 3480, 5280};
    static final String[] JQX = {"家用六座以下", "家用六座及以上"};
    static final int[] JQX_FEE = {950, 1100};
    static final String[] DSZ = {"5万", "10万", "20万", "50万", "100万"};
    static final int[] DSZ_FEE = {516, 746, 924, 1252, 1630};
    static final String[] BOLI = {"进口", "国产"};
    static final double[] BOLI_RATE = {0.0025, 0.0015};
    static final String[] CSRY = {"1人", "2人", "3人", "4人", "5人", "6人", "7人"};
    static final int CSRY_FEE_PER_SEAT = 50;
    static final String[] CSHH = {"2千", "5千", "1万", "2万"};
    static final int[] CSHH_FEE = {400, 570, 760, 1140};
    static final String[] INSURANCE_KEYS = {"dsz", "clssx", "qcqdx", "blddpsx", "zrssx", "bjmp", "wgzrx", "csryzr", "cshh"};
    /**
     * PURCHASE_TAX is 10% of the price net of 13%, so a price of 100000 gives about 8849.56.
     */
    static final double PURCHASE_TAX = 0.1 / 1.13, CLSSX_RATE = 0.01088, QCQDX_RATE = 0.0049, ZRSSX_RATE = 0.0015, BJMP_RATE = 0.2, WGZRX_RATE = 0.2;
    static final int LICENCE_FEE = 500, CLSSX_BASE = 459, QCQDX_BASE = 120;
    static final String DEFAULT_RATE = "4.75";
    static final int DEFAULT_TERM = 36;

    private final LoanContract.LoanView view;
    private String carName;
    /**
     * carPrice is the car's listed price; price is the one used in the sums, which updateCarPrice
     * edits and reset sets back to carPrice.
     */
    private int carPrice, price, seatNum;
    private float engine;
    private boolean loan;
    /**
     * Indexes into the option arrays above; firstPay 0 means 30%.
     */
    private int firstPay, ccsyf, jqx, dszzrx, blddpsx, csryzr, cshh;
    /**
     * Commercial-insurance rows by key, true when checked; reset puts in every key of
     * INSURANCE_KEYS.
     */
    private final ArrayMap<String, Boolean> selected = new ArrayMap<>();
    private String carId, phone, name, idCard, amount, downPayment, rate, city;
    private int term;

    public LoanCalcPresenterImpl(LoanContract.LoanView view) {
        this.view = view;
        // Runs before any car is set, so price starts at 0 and the seat and engine classes come
        // from zero values.
        reset();
    }

    /** A new car: its price, seats and engine replace the old ones; the other picks stay. */
    @Override
    public void calculateLoan(String carName, int carPrice, boolean loan, int seatNum, float engine) {
        this.carName = carName;
        // Both prices are replaced, so an edited price is lost when a new car is set.
        this.carPrice = price = carPrice;
        this.loan = loan;
        this.seatNum = seatNum;
        this.engine = engine;
        carDefaults();
        calculate();
    }

    private void carDefaults() {
        // Under six seats takes the first class, six or more the second.
        jqx = seatNum < 6 ? 0 : 1;
        // The passenger pick follows the seat count clamped to 1..7: 5 seats gives index 4 ("5人"),
        // 0 seats index 0, 9 seats index 6.
        csryzr = Math.min(Math.max(seatNum, 1), CSRY.length) - 1;
        ccsyf = 0;
        // Walks the bounds until the engine fits: 1.8 L passes 1.0 and 1.6 and stops at 2.0,
        // giving index 2; 5.0 L passes all six bounds and gives index 6.
        while (ccsyf < CCSYF_MAX_L.length && engine > CCSYF_MAX_L[ccsyf]) {
            ccsyf++;
        }
    }

    @Override
    public void calculate() {
        CarModel model = new CarModel();
        model.setName(carName);
        // The view shows the price used in the sums, not the listed one.
        model.setFactoryPrice(String.valueOf(price));
        model.setSeatnum(String.valueOf(seatNum));
        model.setEngine_capacity(engine);
        view.showCarModel(model);
        show();
    }

    private void show() {
        LoanInfo.MustCost must = new LoanInfo.MustCost();
        must.setGouzhishui((float) (price * PURCHASE_TAX));
        must.setShangpaifei(LICENCE_FEE);
        must.setChechuanshiyong(new LoanInfo.LoanItemInfo(CCSYF[ccsyf], CCSYF_FEE[ccsyf]));
        must.setJiaoqiangxian(new LoanInfo.LoanItemInfo(JQX[jqx], JQX_FEE[jqx]));

        LoanInfo.BusinessInsurance ins = new LoanInfo.BusinessInsurance();
        int dsz = DSZ_FEE[dszzrx];
        // At a price of 100000 this is 459 + 1088 = 1547.
        float clssx = (float) (CLSSX_BASE + price * CLSSX_RATE);
        ins.setDisanzhe(new LoanInfo.Disanzhe(DSZ[dszzrx], dsz));
        ins.setCheliangsunshixian(clssx);
        ins.setQuancheqiangdaoxian((float) (QCQDX_BASE + price * QCQDX_RATE));
        // Price times the rate of the picked origin, rounded: 100000 with the second option gives
        // 150.
        ins.setBolidanduposuixian(new LoanInfo.Boli(BOLI[blddpsx], (int) Math.round(price * BOLI_RATE[blddpsx])));
        ins.setZiranxian((float) (price * ZRSSX_RATE));
        // Built from the third-party fee and the vehicle-damage premium: (924 + 1547) * 0.2 at the
        // default pick and a price of 100000.
        ins.setBujimianpei((float) ((clssx + dsz) * BJMP_RATE));
        ins.setWuguozeren((float) (dsz * WGZRX_RATE));
        // 50 per seat covered: index 4 (five people) gives 250.
        ins.setCheshangrenyuan(new LoanInfo.Cheshenrenyuanzeren(CSRY[csryzr], CSRY_FEE_PER_SEAT * (csryzr + 1)));
        ins.setCheshenhuahen(new LoanInfo.CheShenHuahen(CSHH[cshh], CSHH_FEE[cshh]));

        LoanInfo.Loan l = new LoanInfo.Loan();
        // ins.count receives the checked map, so unchecked rows stay out of the full sum.
        int full = Math.round(price + must.count() + ins.count(selected));
        if (loan) {
            // Index 0 to 3 maps to 30% to 60% in steps of 10.
            float share = (30 + 10 * firstPay) / 100f;
            int first = Math.round(price * share), count = price - first;
            // Monthly rate from the yearly percent: 4.75 gives about 0.003958, and f is its growth
            // over the term.
            double r = yearlyRate() / 100 / 12, f = Math.pow(1 + r, term);
            // Annuity payment; a rate of 0 makes f - 1 zero, so the loan is split evenly instead.
            // At price 100000 and 30%, 70000 is borrowed; at 4.75% over 36 months that is about
            // 2090 a month and about 5245 interest.
            double month = r == 0 ? (double) count / term : count * r * f / (f - 1);
            int interest = (int) Math.round(month * term - count);
            l.setFirstPayRate(share);
            l.setFirstPayment(first);
            l.setLoanCount(count);
            l.setPayMonthNumCount(term);
            l.setOnePaymentCost((float) month);
            l.setTotalInterest(interest);
            l.setTotalCost(full + interest);
        } else {
            // Full payment: the whole price is paid up front and no interest is added.
            l.setFirstPayRate(1);
            l.setFirstPayment(price);
            l.setTotalCost(full);
        }
        // Kept for getAmount and getDownPayment.
        amount = String.valueOf(l.getLoanCount());
        downPayment = String.valueOf(l.getFirstPayment());
        view.showMustCost(must);
        view.showInsurance(ins, selected);
        view.showLoanDetail(l);
        view.showLoan(l);
    }

    /** The yearly rate in percent; the default rate while the entered text is not a number. */
    private double yearlyRate() {
        try {
            return Double.parseDouble(rate);
        } catch (NumberFormatException e) {
            return Double.parseDouble(DEFAULT_RATE);
        }
    }

    @Override
    public String getCarPrice() {
        return String.valueOf(price);
    }

    @Override
    public void updateCarPrice(int carPrice) {
        price = carPrice;
        show();
    }

    @Override
    public int getFirstPaySelection() {
        return firstPay;
    }

    @Override
    public int getPayYearSelection() {
        // A term of 36 gives index 2; integer division rounds any other term down, so 30 gives 1.
        return term / 12 - 1;
    }

    @Override
    public int getCcsyfSelection() {
        return ccsyf;
    }

    @Override
    public int getJqxSelection() {
        return jqx;
    }

    @Override
    public int getDszzrxSelection() {
        return dszzrx;
    }

    @Override
    public int getBlddpsxSelection() {
        return blddpsx;
    }

    @Override
    public int getCsryzrSelection() {
        return csryzr;
    }

    @Override
    public int getCshhSelection() {
        return cshh;
    }

    /** The option's index in its list; the selection stays when the text is not in it. */
    private static int pick(String[] options, String value, int current) {
        // Exact text match only; unknown text keeps the current index rather than failing.
        int i = Arrays.asList(options).indexOf(value);
        return i < 0 ? current : i;
    }

    @Override
    public void onFirstPaySelected(String value) {
        firstPay = pick(FIRST_PAY, value, firstPay);
        show();
    }

    @Override
    public void onPayYearSelected(String value) {
        // The picked index i becomes (i + 1) * 12 months, so the second option gives 24.
        term = (pick(PAY_YEAR, value, getPayYearSelection()) + 1) * 12;
        show();
    }

    @Override
    public void onCcsyfSelected(String value) {
        ccsyf = pick(CCSYF, value, ccsyf);
        show();
    }

    @Override
    public void onJqxSelected(String value) {
        jqx = pick(JQX, value, jqx);
        show();
    }

    @Override
    public void onDszzrxSelected(String value) {
        dszzrx = pick(DSZ, value, dszzrx);
        show();
    }

    @Override
    public void onBlddpsxSelected(String value) {
        blddpsx = pick(BOLI, value, blddpsx);
        show();
    }

    @Override
    public void onCsryzrSelected(String value) {
        csryzr = pick(CSRY, value, csryzr);
        show();
    }

    @Override
    public void onCshhSelected(String value) {
        cshh = pick(CSHH, value, cshh);
        show();
    }

    @Override
    public void toggleInsurance(String key) {
        // The key must be one of INSURANCE_KEYS; reset puts each of them in the map, so get finds
        // a value for those.
        selected.put(key, !selected.get(key));
        show();
    }

    /** Back to the car's own price and the default picks (30%, 3 years, 4.75%, 20万, 国产, 2千, all rows checked). */
    @Override
    public void reset() {
        // The form fields are cleared along with the picks.
        carId = phone = name = idCard = amount = downPayment = city = null;
        rate = DEFAULT_RATE;
        term = DEFAULT_TERM;
        price = carPrice;
        firstPay = 0;
        dszzrx = 2;
        blddpsx = 1;
        cshh = 0;
        for (String key : INSURANCE_KEYS) {
            selected.put(key, true);
        }
        // Engine and seat classes are derived again from the current car.
        carDefaults();
    }

    /** Nothing runs in the background, so there is nothing to release. */
    @Override
    public void refresh() {
    }

    @Override
    public String getCarId() {
        return carId;
    }

    @Override
    public void setCarId(String carId) {
        this.carId = carId;
    }

    @Override
    public void setPhone(String phoneText) {
        phone = phoneText;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getIdCard() {
        return idCard;
    }

    @Override
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /** The loan amount of the last sums (元). */
    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /** The down payment of the last sums (元). */
    @Override
    public String getDownPayment() {
        return downPayment;
    }

    @Override
    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }

    /** Yearly rate in percent, used by the next sums. */
    @Override
    public String getRate() {
        return rate;
    }

    @Override
    public void setRate(String rate) {
        this.rate = rate;
    }

    /** Months, used by the next sums. */
    @Override
    public int getTerm() {
        return term;
    }

    @Override
    public void setTermText(String term) {
        // Integer.parseInt throws NumberFormatException on text that is not a whole number.
        this.term = Integer.parseInt(term);
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void setLoanTerm(int term) {
        // Writes the same field as setTermText and onPayYearSelected; a term that is not a
        // multiple of 12 shows a rounded-down year pick.
        this.term = term;
    }
}
