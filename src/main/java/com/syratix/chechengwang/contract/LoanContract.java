/*
 * Declares the car loan calculator: the presenter holds buyer and loan fields through
 * LoanInfoProvider, computes figures from the car price and options, and pushes results to a
 * loading-capable view as the car model, loan terms, insurance with its selections, mandatory
 * costs and a detail breakdown. Each option has an int selection getter and a callback that takes
 * the picked value as a String, one pair for first payment, loan years and six further cost or
 * insurance items. The presenter also extends Refreshable.
 */
package com.syratix.chechengwang.contract;

import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.CarModel;
import com.syratix.chechengwang.bean.LoanInfo;

public interface LoanContract {

    public interface LoanView extends com.syratix.chechengwang.base.LoadingView{
        public void showCarModel(CarModel carModel);
        public void showLoan(LoanInfo.Loan loan);
        /**
         * selected pairs String keys with Boolean flags and is passed together with the insurance
         * data.
         */
        void showInsurance(LoanInfo.BusinessInsurance insurance, android.support.v4.util.ArrayMap<String, Boolean> selected);

        public void showMustCost(LoanInfo.MustCost mustCost);

        void showLoanDetail(LoanInfo.Loan loan);
    }

    public interface LoanInfoProvider {
        String getCarId();

        void setCarId(String carId);

        void setPhone(String phoneText);

        String getPhone();

        public String getName();

        public void setName(String name);

        public String getIdCard();

        public void setIdCard(String idCard);

        public String getAmount();

        public void setAmount(String amount);

        public String getDownPayment();

        public void setDownPayment(String downPayment);

        public String getRate();

        public void setRate(String rate);

        /**
         * The term is read back as an int but set here from text, or as an int through
         * setLoanTerm.
         */
        public int getTerm();

        public void setTermText(String term);

        public String getCity();

        public void setCity(String city);

        /**
         * Clears the values held through the setters above; rate and term go back to their defaults.
         */
        void reset();

        void setLoanTerm(int term);
    }

    public interface LoanPresenter extends LoanInfoProvider,Refreshable{
        /**
         * carPrice in 元; loan false gives the full-payment sums; seatNum and engine (L) pick the
         * seat and engine classes.
         */
        void calculateLoan(String carName, int carPrice, boolean loan, int seatNum, float engine);

        /**
         * calculate takes no arguments, so its inputs come from state the presenter already holds,
         * whereas calculateLoan receives its inputs directly.
         */
        void calculate();

        String getCarPrice();

        /**
         * The price is set as an int but getCarPrice returns a String.
         */
        void updateCarPrice(int carPrice);

        int getFirstPaySelection();

        int getPayYearSelection();

        int getCcsyfSelection();

        int getJqxSelection();

        int getDszzrxSelection();

        int getBlddpsxSelection();

        int getCsryzrSelection();

        int getCshhSelection();

        void onFirstPaySelected(String value);

        void onPayYearSelected(String value);

        void onCcsyfSelected(String value);

        void onJqxSelected(String value);

        void onDszzrxSelected(String value);

        void onBlddpsxSelected(String value);

        void onCsryzrSelected(String value);

        void onCshhSelected(String value);

        /**
         * Takes an insurance entry's String key, the same key type as the selected map passed to
         * showInsurance.
         */
        void toggleInsurance(String key);
    }
}
