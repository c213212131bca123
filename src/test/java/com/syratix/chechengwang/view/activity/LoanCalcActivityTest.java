/*
 * Drives LoanCalcActivity through one long scenario for model 111. It opens on the full-payment
 * tab and switches to the loan tab. It then changes the down payment and resets it, and finally
 * picks another car through the brand, series and trim screens. The text helper reads fields from
 * whichever tab fragment is tagged "full" or "loan". firstList finds the shown list inside the
 * trim pager, and tap clicks a bound row. The chained screens are built one by one, so each
 * screen's result is handed back to the screen before it explicitly.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.bean.Car;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The full-payment and loan tabs for a model, reset, and another car picked through the brand, series and trim screens. */
@RunWith(RobolectricTestRunner.class)
public class LoanCalcActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Returns an empty string while the tab's fragment is not added or its view is not created
     * yet. That lets the wait conditions poll length() > 0 before the tab exists instead of
     * hitting a NullPointerException.
     */
    private static String text(LoanCalcActivity a, String tab, int id) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tab);
        return f == null || f.getView() == null ? "" : ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first RecyclerView that isShown(), so a list on a page that is
     * not shown is skipped. It returns null when nothing is shown yet, which is why the trim wait
     * checks for null before counting children.
     */
    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView && v.isShown()) {
            return (RecyclerView) v;
        }
        // The instanceof test sits in the loop condition, so a plain View ends the loop at once
        // and its branch returns null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = firstList(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not bound, so every caller
     * first waits until the list has children.
     */
    private static void tap(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TestBackend.tapRow(list, row);
    }

    @Test
    public void fullAndLoanSumsResetAndACarPickedInLoanMode() {
        // FIRST_SHOW_LOAN false opens the screen on the full-payment tab, which is why the first
        // fields are read from the "full" fragment.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), LoanCalcActivity.class)
                .putExtra("PARAM_CAR_MODEL_ID", "111").putExtra("FIRST_SHOW_LOAN", false);
        final LoanCalcActivity screen = Robolectric.buildActivity(LoanCalcActivity.class, in).setup().get();
        TestBackend.waitFor(() -> text(screen, "full", R.id.tv_price_value).length() > 0);
        // 8.98万 in full: price, taxes and the default insurance
        assertEquals("89,800", text(screen, "full", R.id.tv_price_value));
        assertEquals("104,113元", text(screen, "full", R.id.tv_loan_total));
        ViewGroup container = screen.findViewById(R.id.fl_container);
        assertEquals(1, container.getChildCount()); // one calculator per tab

        screen.findViewById(R.id.rb_loan).performClick();
        TestBackend.waitFor(() -> text(screen, "loan", R.id.tv_first_payment).length() > 0);
        // The loan fragment is added on the first switch rather than replacing the full one, so
        // the container now holds both.
        assertEquals(2, container.getChildCount());
        // 30% down, 36 months at 4.75%: the full sum plus 4,709 interest
        assertEquals("26,940", text(screen, "loan", R.id.tv_first_payment));
        // 36 payments of 1,877 come to 67,572. That is close to the 62,860 financed (89,800 less
        // 26,940) plus the 4,709 interest.
        assertEquals("1,877", text(screen, "loan", R.id.tv_pay_count_value));
        assertEquals("108,822元", text(screen, "loan", R.id.tv_loan_total));
        View loanView = screen.getSupportFragmentManager().findFragmentByTag("loan").getView();
        // Tapping the down-payment row opens a list dialog. The looper is idled so the dialog is
        // showing before it is fetched as the latest dialog.
        loanView.findViewById(R.id.ll_first_payment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(options.getListView().getChildAt(2), 2, 2); // 50%
        shadowOf(Looper.getMainLooper()).idle();
        // 50% of 89,800 is 44,900, against 26,940 at the default 30%.
        assertEquals("44,900", text(screen, "loan", R.id.tv_first_payment));
        // The toolbar's 重置 action returns the loan tab to its defaults, so the down payment goes
        // back to 30%.
        assertTrue(CompareScreensTest.click(screen.findViewById(R.id.toolbar), "重置"));
        assertEquals("26,940", text(screen, "loan", R.id.tv_first_payment));

        shadowOf(Looper.getMainLooper()).idle();
        loanView.findViewById(R.id.ll_choose_car).performClick();
        // This is the intent the loan tab started for the brand screen. It is kept because
        // receiveResult later needs it to match the result to that request.
        Intent toBrands = shadowOf(screen).getNextStartedActivity();
        BrandActivity brands = Robolectric.buildActivity(BrandActivity.class, toBrands).setup().get();
        final RecyclerView brandList = (RecyclerView) brands.findViewById(R.id.brand_show);
        TestBackend.waitFor(() -> brandList.getChildCount() > 0);
        tap(brandList, 0);
        Intent toSeries = shadowOf(brands).getNextStartedActivity();
        ChooseCarSeryActivity series = Robolectric.buildActivity(ChooseCarSeryActivity.class, toSeries).setup().get();
        final ExpandableListView seriesList = (ExpandableListView) series.findViewById(R.id.car_brand_show);
        // The series row clicked next sits at child index 1, so at least two children must be laid
        // out first.
        TestBackend.waitFor(() -> seriesList.getExpandableListAdapter() != null && seriesList.getChildCount() > 1);
        seriesList.getChildAt(1).performClick();
        Intent toTrims = shadowOf(series).getNextStartedActivity();
        ChooseCarTypeActivity trims = Robolectric.buildActivity(ChooseCarTypeActivity.class, toTrims).setup().get();
        TestBackend.waitFor(() -> firstList(trims.findViewById(R.id.pager_show)) != null
                && firstList(trims.findViewById(R.id.pager_show)).getChildCount() > 0);
        // Position 1 in the shown trim list is the car with id 112, as the result check below
        // confirms.
        tap(firstList(trims.findViewById(R.id.pager_show)), 1);
        Car car = shadowOf(trims).getResultIntent().getParcelableExtra("PARAM_CAR");
        assertEquals("112", car.getCarID());
        // Results travel back by hand: trims to series, series to brands, brands to the loan
        // screen. Each step feeds the previous screen's result intent with REQUEST_LOAN_CAL.
        series.onActivityResult(BrandActivity.REQUEST_LOAN_CAL, Activity.RESULT_OK, shadowOf(trims).getResultIntent());
        brands.onActivityResult(BrandActivity.REQUEST_LOAN_CAL, Activity.RESULT_OK, shadowOf(series).getResultIntent());
        shadowOf(screen).receiveResult(toBrands, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        assertEquals("2024款 1.5T 自动 豪华型", ((TextView) loanView.findViewById(R.id.ll_choose_car)
                .findViewById(R.id.tv_right_value)).getText().toString());
        // The new trim costs 115,800 and the down payment stays at the reset 30%, 30% of 115,800
        // being 34,740.
        assertEquals("115,800", text(screen, "loan", R.id.tv_price_value));
        assertEquals("34,740", text(screen, "loan", R.id.tv_first_payment));
    }
}
