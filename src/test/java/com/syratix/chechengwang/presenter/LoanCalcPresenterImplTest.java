/*
 * Checks the sums LoanCalcPresenterImpl passes to showLoan for one car against totals worked out
 * independently by the constants and helpers below. calculateLoan sets the car and whether it is
 * paid in full or by loan; the selection methods change the down-payment share, the term and the
 * third-party cover and then recompute. After reset the test calls calculate to get a fresh
 * showLoan, whose values are then compared with the defaults.
 */
package com.syratix.chechengwang.presenter;

import static org.junit.Assert.assertEquals;

import android.support.v4.util.ArrayMap;

import com.syratix.chechengwang.contract.LoanContract;
import com.syratix.chechengwang.bean.CarModel;
import com.syratix.chechengwang.bean.LoanInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The calculator's sums for a 100000元, 5-seat, 1.5L car, worked out here from the stated rules. */
@RunWith(RobolectricTestRunner.class)
public class LoanCalcPresenterImplTest {
    /**
     * Last car and loan shown; each recalculation overwrites them.
     */
    private LoanInfo.Loan loan;
    private CarModel car;
    private final LoanCalcPresenterImpl presenter = new LoanCalcPresenterImpl(new LoanContract.LoanView() {
        public void showCarModel(CarModel carModel) { car = carModel; }
        public void showLoan(LoanInfo.Loan l) { loan = l; }
        public void showInsurance(LoanInfo.BusinessInsurance insurance, ArrayMap<String, Boolean> selected) { }
        public void showMustCost(LoanInfo.MustCost mustCost) { }
        public void showLoanDetail(LoanInfo.Loan l) { }
        public void showError(String msg) { }
        public void showLoading() { }
        public void hideLoading() { }
    });

    /**
     * With this price MUST is about 8849.56 + 1870 = 10719.56.
     */
    private static final double PRICE = 100000;
    // purchase tax 10% of price/1.13, licence 500, vehicle tax 1.0-1.6L 420, compulsory (under 6 seats) 950
    private static final double MUST = PRICE / 1.13 * 0.1 + 500 + 420 + 950;
    // all rows checked: third party 20万 924, damage 459+1.088%, theft 120+0.49%, glass (domestic) 0.15%,
    // self-ignition 0.15%, no-deductible 20% of (damage+third party), no-fault 20% of third party, 5 seats x50, scratch 2千 400
    private static final double DAMAGE = 459 + PRICE * 0.01088;
    /**
     * DAMAGE is 459 + 1088 = 1547, so INSURANCE is 924 + 1547 + 120 + 490 + 150 + 150 + 494.2 +
     * 184.8 + 250 + 400 = 4710.
     */
    private static final double INSURANCE = 924 + DAMAGE + 120 + PRICE * 0.0049 + 150 + 150
            + (DAMAGE + 924) * 0.2 + 924 * 0.2 + 250 + 400;
    /**
     * 100000 + 10719.56 + 4710 = 115429.56, which rounds to 115430.
     */
    private static final long FULL = Math.round(PRICE + MUST + INSURANCE);

    /**
     * Annuity payment at 4.75% a year: r is the monthly rate and the payment is P·r·(1+r)^n /
     * ((1+r)^n − 1); for 70000 over 36 months it comes to about 2090.1.
     */
    private static double monthly(double principal, int months) {
        double r = 0.0475 / 12, f = Math.pow(1 + r, months);
        return principal * r * f / (f - 1);
    }

    /**
     * The expected total is the full-price total plus the interest paid, m·months minus the
     * principal, rounded; 30000 down over 36 months adds about 5244.
     */
    private void assertLoan(int first, int months) {
        double m = monthly(PRICE - first, months);
        assertEquals(first, loan.getFirstPayment());
        assertEquals(PRICE - first, loan.getLoanCount(), 0);
        assertEquals(m, loan.getOnePaymentCost(), 0.01);
        assertEquals(FULL + Math.round(m * months - (PRICE - first)), loan.getTotalCost(), 1);
    }

    @Test
    public void fullPaymentAndLoanSums() {
        // With the loan flag false the first payment is the whole price and the total equals FULL.
        presenter.calculateLoan("A", 100000, false, 5, 1.5f);
        assertEquals(FULL, loan.getTotalCost(), 1);
        assertEquals(100000, loan.getFirstPayment());

        // The default loan is 30% down over 36 months, so 70000 is borrowed.
        presenter.calculateLoan("A", 100000, true, 5, 1.5f);
        assertLoan(30000, 36);
        // Switching to 50% and 60 months gives 50000 down and 50000 borrowed.
        presenter.onFirstPaySelected("50%");
        presenter.onPayYearSelected("5年（60期）");
        assertLoan(50000, 60);
    }

    @Test
    public void resetRestoresDefaults() {
        presenter.calculateLoan("A", 100000, true, 5, 1.5f);
        presenter.onFirstPaySelected("60%");
        presenter.onPayYearSelected("1年（12期）");
        presenter.onDszzrxSelected("100万");
        presenter.toggleInsurance("dsz");
        presenter.updateCarPrice(150000);
        // Reset undoes all five changes above, including the price change; the getters then report
        // selection indexes 0, 2 and 2.
        presenter.reset();
        presenter.calculate();
        assertEquals("100000", car.getFactoryPrice());
        assertEquals(0, presenter.getFirstPaySelection());
        assertEquals(2, presenter.getPayYearSelection());
        assertEquals(2, presenter.getDszzrxSelection());
        assertLoan(30000, 36);
    }
}
