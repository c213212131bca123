/*
 * Fills in and submits the two lowest-price forms as a user would. One is the several-dealer form
 * for model 111, whose dealer list loads from the backend. The other is the one-dealer form for
 * model 112. Each test counts the server's recorded askPrice or smsNotify bodies before acting, so
 * only the bodies it sent are checked. The success screen is built from the intent the form
 * started, and starting it sends the SMS notice and shows related cars.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.bean.Location;
import com.syratix.chechengwang.bean.ParamCar;
import com.syratix.chechengwang.util.RecentCityCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Asking several dealers or one dealer for the lowest price, and the success screen. */
@RunWith(RobolectricTestRunner.class)
public class LowestPriceScreensTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // The forms send this recent city as dropCity, which the one-dealer test expects to be 11.
        RecentCityCache.setRecentCity(new Location("11", "临江市", false));
    }

    private static void tap(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TestBackend.tapRow(list, row);
    }

    /**
     * Both forms use the user_name and phone_num ids, so one helper fills either.
     */
    private static void fill(android.app.Activity a, String name, String phone) {
        ((EditText) a.findViewById(R.id.user_name)).setText(name);
        ((EditText) a.findViewById(R.id.phone_num)).setText(phone);
    }

    @Test
    public void modelAskedOfTheCheckedDealersThenSuccessScreenNotifiesAndListsRelatedCars() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), LowestPricesActivity.class)
                .putExtra("CARS_MODEL_ID", "111").putExtra("PARAM_NAME", "2024款 1.5L 手动 舒适型").putExtra("CARSERIES_ID", "11");
        LowestPricesActivity form = Robolectric.buildActivity(LowestPricesActivity.class, in).setup().get();
        final RecyclerView dealers = (RecyclerView) form.findViewById(R.id.agency_show);
        // Waits for both the adapter count and laid-out rows, because tap needs a bound holder at
        // position 0.
        TestBackend.waitFor(() -> dealers.getAdapter().getItemCount() == 2 && dealers.getChildCount() > 0);
        tap(dealers, 0); // both came checked; the first is unchecked again
        fill(form, "王小明", "13800138000");
        form.findViewById(R.id.submit).performClick();
        // Waiting until the form finishes means askPrice has been answered, so its body is
        // recorded before it is read below.
        TestBackend.waitFor(() -> form.isFinishing());

        // Only dealer 2, the one left checked, is sent.
        assertEquals("[\"2\"]", server.posted("askPrice").get(server.posted("askPrice").size() - 1)
                .getAsJsonObject().getAsJsonArray("dealers").toString());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(AskLowPriceSucceedActivity.class.getName(), next.getComponent().getClassName());
        // Counted before the success screen is built, because that screen sends the notice as it
        // starts.
        int sms = server.posted("smsNotify").size();
        AskLowPriceSucceedActivity done = Robolectric.buildActivity(AskLowPriceSucceedActivity.class, next).setup().get();
        TestBackend.waitFor(() -> server.posted("smsNotify").size() == sms + 1);
        assertEquals("{\"mobile\":\"13800138000\",\"dealers\":[\"2\"],\"carId\":\"111\"}",
                server.posted("smsNotify").get(sms).toString());
        RecyclerView related = (RecyclerView) done.findViewById(R.id.other_car_show);
        assertEquals("星驰 光羽", ((TextView) related.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void oneDealerAskedForTheShownModelAndEmptyPhoneRefused() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), LowestPriceByAgencyActivity.class)
                .putExtra("PARAM_AGENCY_ID", "1").putExtra("PARAM_CAR", new ParamCar("112", "2024款 1.5T 自动 豪华型"));
        LowestPriceByAgencyActivity form = Robolectric.buildActivity(LowestPriceByAgencyActivity.class, in).setup().get();
        // Counted before any click, so the check after the valid submit, exactly one more, also
        // proves the refused submit sent nothing.
        int asked = server.posted("askPrice").size();
        fill(form, "王小明", "");
        form.findViewById(R.id.submit).performClick();
        // The empty phone is refused with a toast whose text sits in commonlib's toast layout, and
        // the form stays open.
        assertEquals("请填写您的手机号码", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.syratix.commonlib.R.id.tv_msg)).getText().toString());
        assertFalse(form.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the click debounce

        fill(form, "王小明", "13800138000");
        form.findViewById(R.id.submit).performClick();
        TestBackend.waitFor(() -> form.isFinishing());
        assertEquals(asked + 1, server.posted("askPrice").size());
        String sent = server.posted("askPrice").get(asked).toString();
        // Passing the body as the message prints it when the check fails. dropCar is the ParamCar
        // id 112, dealers holds the one agency 1, and dropCity is the recent city set in setUp.
        assertTrue(sent, sent.contains("\"dropCar\":\"112\"") && sent.contains("\"dealers\":[\"1\"]") && sent.contains("\"dropCity\":\"11\""));
    }
}
