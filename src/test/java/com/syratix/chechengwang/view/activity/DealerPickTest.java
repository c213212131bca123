/*
 * Tests check that the city picker and a dealer's car picker hand their pick back, and that a
 * picked car reaches the dealer's price request. start builds an activity with one Integer or
 * String extra, and tap waits for a list of exactly count rows before tapping by adapter position.
 * With FROM 604 the city picker sets an OK result and finishes. With 602 it starts
 * AgencyListActivity with the city and CLEAR_TOP, and both paths record the recent city. The car
 * picked in the series popup is fed back as the form's activity result, and the askPrice body
 * posted to server is checked.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.bean.AgencyCarSeries;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.util.RecentCityCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking a city and a dealer's car: each screen returns the pick to its caller. */
@RunWith(RobolectricTestRunner.class)
public class DealerPickTest {

    /**
     * Kept from setUp so the last test can read the askPrice bodies posted to the backend.
     */
    private backend.BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    private static <T extends Activity> T start(Class<T> screen, String key, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // An Integer goes in as an int extra and any other value is cast to String. A null value
        // is therefore stored as a null String, and other types throw.
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else {
            intent.putExtra(key, (String) value);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the row at a data position once the list shows count rows. */
    private static void tap(final RecyclerView list, int count, int position) {
        // The count must match exactly, so a list holding more rows keeps this wait going. At
        // least one laid-out child is also needed before the holder lookup.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TestBackend.tapRow(list, row);
    }

    @Test
    public void chosenCityIsReturnedAndRemembered() {
        // FROM 604 makes the picker return the city as its result.
        ChooseCityActivity screen = start(ChooseCityActivity.class, "FROM", 604);
        // the cities of the area data, by first letter: 白石市, 临江市, 青州市, 云平市
        tap((RecyclerView) screen.findViewById(R.id.city_show), 4, 2);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Location city = shadowOf(screen).getResultIntent().getParcelableExtra("city_out");
        assertEquals("青州市", city.getName());
        // Picking also stores the city as the recent one, with id 12.
        assertEquals("12", RecentCityCache.getRecentCity().getId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cityGoesBackToTheDealerListThatAskedForIt() {
        // FROM 602 makes the picker start the dealer list instead of returning a result.
        ChooseCityActivity screen = start(ChooseCityActivity.class, "FROM", 602);
        tap((RecyclerView) screen.findViewById(R.id.city_show), 4, 1);

        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.syratix.chechengwang.view.activity.AgencyListActivity", back.getComponent().getClassName());
        assertEquals("临江市", back.<Location>getParcelableExtra("CITY").getName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // A fresh picker shows 临江市 as recent, so this path records the city as well.
        assertEquals("临江市", ((android.widget.TextView) start(ChooseCityActivity.class, "FROM", 604)
                .findViewById(R.id.recent_city)).getText().toString());
    }

    @Test
    public void pickedCarOfADealersSeriesIsReturned() {
        AgencyCarSeriesActivity screen = start(AgencyCarSeriesActivity.class, "PARAM_AGENCY_ID", "1");
        // dealer d1 sells two series; the second holds two of its models
        tap((RecyclerView) screen.findViewById(R.id.car_series_show), 2, 1);
        // Tapping a series opens a popup instead of returning. The popup's own list, holding that
        // series' two models, is tapped next.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap((RecyclerView) popup.getContentView().findViewById(R.id.car_series_show), 2, 1);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        AgencyCarSeries.AgencyCar car = shadowOf(screen).getResultIntent().getParcelableExtra("PARAM_AGENCY_CAR");
        assertEquals("122", car.getCarid());
        assertTrue(screen.isFinishing());

        // the dealer's price request opened on its first car (series 11) asks for the picked one and its series
        LowestPriceByAgencyActivity form = start(LowestPriceByAgencyActivity.class, "PARAM_AGENCY_ID", "1");
        // car_type is filled from the dealer's first car before it is clicked, so the click starts
        // the car picker.
        TestBackend.waitFor(() -> ((TextView) form.findViewById(R.id.car_type)).getText().length() > 0);
        form.findViewById(R.id.car_type).performClick();
        // The picker launched for a result is answered with the result intent the series screen
        // produced, which carries car 122.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the click debounce
        ((TextView) form.findViewById(R.id.user_name)).setText("王小明");
        ((TextView) form.findViewById(R.id.phone_num)).setText("13800138000");
        form.findViewById(R.id.submit).performClick();
        TestBackend.waitFor(() -> form.isFinishing());
        // The last askPrice body is turned into text and searched; the assertion message shows the
        // whole body when the check fails.
        String sent = server.posted("askPrice").get(server.posted("askPrice").size() - 1).toString();
        assertTrue(sent, sent.contains("\"dropCar\":\"122\"") && sent.contains("\"dropType\":\"12\""));
    }
}
