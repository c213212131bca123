/*
 * Fetches one car model's details by the id passed in the intent, then lets the user switch
 * between a full-payment calculator and a loan calculator with a radio group. Each calculator is a
 * fragment added to fl_container under its own tag the first time its button is chosen, and later
 * switches only show one and hide the other, so both keep their state. calcFragment tracks the
 * visible one so the toolbar's reset item can ask it to recalculate. The radio listener and the
 * first selection are set up only after the details arrive.
 */
package com.syratix.chechengwang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.jeffrey.commontoolbar.CommonToolbar;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.base.BaseToolbarActivity;
import com.syratix.chechengwang.bean.CarModel;
import com.syratix.chechengwang.bean.response.CarModelDetailResp;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.repository.CarRepository;
import com.syratix.chechengwang.view.fragment.FullMoneyCalcFragment;
import com.syratix.chechengwang.view.fragment.LoanCalcFragment;

import android.widget.Toast;

import java.util.ArrayList;

public class LoanCalcActivity extends BaseToolbarActivity {

    @Bind(R.id.rg) RadioGroup radioGroup;
    @Bind(R.id.toolbar)
    CommonToolbar toolbar;
    /**
     * Null until the first radio selection after loading, so a reset tap before then does nothing.
     */
    private LoanCalcFragment calcFragment;
    /**
     * From the FIRST_SHOW_LOAN extra, default false; decides which button is checked first.
     */
    boolean showLoanFirst;

    // fragment tags in the container
    private final String fullTag = "full";
    private final String loanTag = "loan";

    private ArrayList<CommonToolbar.MenuItem> createMenuItems() {
        // Id 0 is the value the menu listener matches to trigger a reset.
        CommonToolbar.MenuItem resetItem = new CommonToolbar.TextMenuItem(0, "重置");
        ArrayList<CommonToolbar.MenuItem> menus = new ArrayList<>();
        menus.add(resetItem);
        return menus;
    }

    private void refreshCalcFragment() {
        if (calcFragment != null) {
            calcFragment.recalculate();
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String carModelId = intent.getStringExtra("PARAM_CAR_MODEL_ID");
        showLoanFirst = intent.getBooleanExtra("FIRST_SHOW_LOAN", false);
        // The request is tied to the activity through bindToLifecycle, so the subscription ends
        // with the activity's lifecycle instead of calling back into a finished screen.
        CarRepository repository = new CarRepository();
        // If loading fails, the error message is shown, the radio group never gets its listener
        // and no calculator is shown.
        repository.getCarModelDetail(carModelId, null, null, null)
                .compose(RxHelper.<CarModelDetailResp>handleResult())
                .compose(this.<CarModelDetailResp>bindToLifecycle())
                .subscribe(new RxSubscribe<CarModelDetailResp>() {
                    @Override
                    protected void _onError(String message) {
                        Toast.makeText(LoanCalcActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void _onNext(CarModelDetailResp carModelDetailResp) {
                        bindCarModel(carModelDetailResp);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        // The toolbar setup runs right away, before the request returns.
        toolbar.setMenuTextColor(android.support.v4.app.ActivityCompat.getColor(this, R.color.blue));
        toolbar.setRightMenu(createMenuItems());
        toolbar.setOnMenuClickListener(new com.jeffrey.commontoolbar.OnMenuClickListener() {
            @Override
            public void onMenuClick(int menuId, View view) {
                if (menuId == 0) {
                    refreshCalcFragment();
                }
            }
        });
    }

    protected void bindCarModel(CarModelDetailResp carModelInfo) {
        final CarModel carModel = new CarModel();
        carModel.setName(carModelInfo.getName());
        carModel.setId(carModelInfo.getId());
        carModel.setDealerPrice(carModelInfo.getFactoryPrice());
        carModel.setFactoryPrice(carModelInfo.getFactoryPrice());
        carModel.setEngine_capacity(carModelInfo.getEngine());
        // Seat count is stored as text, e.g. 5 becomes "5", and is passed on that way to either
        // fragment.
        carModel.setSeatnum(String.valueOf(carModelInfo.getSeatNum()));
        // Set before the check() below so that the initial selection already reaches this listener
        // and builds the first fragment.
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // check() calls this twice; the first call's add must be done before the tags are looked up
                getSupportFragmentManager().executePendingTransactions();
                Fragment fullFragment = getSupportFragmentManager().findFragmentByTag(fullTag);
                Fragment loanFragment = getSupportFragmentManager().findFragmentByTag(loanTag);

                if (checkedId == R.id.rb_full_money) {
                    if (fullFragment == null) {
                        fullFragment = FullMoneyCalcFragment.create(carModel.getName(),
                                carModel.getFactoryPrice(), carModel.getSeatnum(), carModel.getEngine_capacity());
                        // Commits are queued and run in order, so the show committed next still
                        // finds the fragment added here.
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.fl_container, fullFragment, fullTag)
                                .commit();
                    }
                    getSupportFragmentManager().beginTransaction().show(fullFragment).commit();

                    // On the first selection the other tag is not found yet, so there is nothing
                    // to hide.
                    if (loanFragment != null) {
                        getSupportFragmentManager().beginTransaction().hide(loanFragment).commit();
                    }

                    calcFragment = (LoanCalcFragment) fullFragment;
                }

                // Separate if blocks rather than else: an id matching neither button changes
                // nothing.
                if (checkedId == R.id.rb_loan) {
                    if (loanFragment == null) {
                        loanFragment = LoanCalcFragment.newInstance(carModel.getName(), carModel.getFactoryPrice(),
                                carModel.getSeatnum(), carModel.getEngine_capacity());
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.fl_container, loanFragment, loanTag)
                                .commit();
                    }

                    getSupportFragmentManager().beginTransaction().show(loanFragment).commit();

                    if (fullFragment != null) {
                        getSupportFragmentManager().beginTransaction().hide(fullFragment).commit();
                    }

                    calcFragment = (LoanCalcFragment) loanFragment;

                }
            }
        });

        // Example: FIRST_SHOW_LOAN=true checks the loan button, so only the loan fragment is
        // created now; the full-payment one is built when the user first picks it.
        if (showLoanFirst) {
            this.radioGroup.check(R.id.rb_loan);
        } else {
            this.radioGroup.check(R.id.rb_full_money);
        }
    }

    /**
     * Only sets the layout; the data load and view setup live in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_calc);
    }
}
