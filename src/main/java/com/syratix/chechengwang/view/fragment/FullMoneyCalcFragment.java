package com.syratix.chechengwang.view.fragment;

import android.view.View;

import com.syratix.chechengwang.R;

/**
 * The full-payment tab: the loan calculator's page without a loan (price, required costs and
 * insurance); the loan rows are hidden.
 */
public class FullMoneyCalcFragment extends LoanCalcFragment {

    public static FullMoneyCalcFragment create(String carName, String carPrice, String seatNum, float engine) {
        FullMoneyCalcFragment fragment = new FullMoneyCalcFragment();
        fragment.setArguments(LoanCalcFragment.newInstance(carName, carPrice, seatNum, engine).getArguments());
        return fragment;
    }

    @Override
    boolean loadDataIfReady() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        getView().findViewById(R.id.ll_loan_sums).setVisibility(View.GONE);
        for (View v : new View[]{rlTop1, llFirstPayment, llLoanPrice, llLoanYearCount}) {
            v.setVisibility(View.GONE);
        }
    }
}
