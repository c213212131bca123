package com.syratix.chechengwang.a;

import com.syratix.chechengwang.base.Refreshable;
import com.syratix.chechengwang.bean.CarModel;
import com.syratix.chechengwang.bean.LoanInfo;

public interface LoanContract {

    public interface LoanView extends com.syratix.chechengwang.base.LoadingView{
        public void showCarModel(CarModel carModel);
        public void showLoan(LoanInfo.Loan loan);
        /**
         * careMap pairs String keys with Boolean flags and is passed together with the insurance
         * data.
         */
        void showInsurance(LoanInfo.BusinessInsurance insurance, android.support.v4.util.ArrayMap<String, Boolean> careMap);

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

        public void setIdCard(String carId);

        public String getAmount();

        public void setAmount(String amount);

        public String getDownPayment();

        public void setDownPayment(String downPayment);

        public String getRate();

        public void setRate(String rate);

        /**
         * The term is read back as an int, but set either as text here or as an int through
         * setLoanTerm().
         */
        public int getTerm();

        public void setTermText(String term);

        public String getCity();

        public void setCity(String city);

        /**
         * Clears the values held through the setters above.
         */
        void reset();

        void setLoanTerm(int term);
    }

    /**
     * The presenter is itself the LoanInfoProvider, so it holds the loan form values as well as
     * refreshing.
     */
    public interface LoanPresenter extends LoanInfoProvider,Refreshable{
        /**
         * insuranceId is a boolean flag and agency an int; all five arguments are positional.
         */
        void calculateLoan(String carId, int loanTimes, boolean insuranceId, int agency, float rate);
    }
}
