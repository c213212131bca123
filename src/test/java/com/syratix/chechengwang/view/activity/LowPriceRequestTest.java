/*
 * Calls the price-request endpoints directly through ApiManager's common service. It checks both
 * the JSON bodies the backend recorded and the values the screens would receive, then drives the
 * model picker used by the low-price form. The await helper subscribes with the screens' own
 * result handling and turns either the data or the error message into one value. The last helper
 * reads the newest body recorded for a method. setUp starts the backend and keeps the server it
 * returns for those reads.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.bean.AgencyLowPrice;
import com.syratix.chechengwang.bean.CarType;
import com.syratix.chechengwang.bean.Contact;
import com.syratix.chechengwang.bean.request.LowestPriceReq;
import com.syratix.chechengwang.bean.request.SmsReq;
import com.syratix.chechengwang.bean.request.SubmitInfoReq;
import com.syratix.chechengwang.bean.response.AskPriceResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.util.AppDataCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import rx.Observable;

/** The price request as both forms build it, the SMS notice of the success screen, and the model pick. */
@RunWith(RobolectricTestRunner.class)
public class LowPriceRequestTest {
    /**
     * Recorded request bodies are looked up on it by endpoint method name.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /** The call's data as the screens receive it, or "error: msg". */
    private static <T> Object await(Observable<BaseModel<T>> call) {
        // The anonymous subscriber can only add to a final collection, so results land in this
        // list. The wait ends as soon as anything arrives.
        final List<Object> out = new ArrayList<>();
        // Only the first item counts. A call that completes with neither data nor error leaves the
        // list empty, so the wait never succeeds.
        call.compose(RxHelper.<T>handleResult()).subscribe(new RxSubscribe<T>() {
            @Override
            protected void _onNext(T t) {
                out.add(t);
            }

            @Override
            protected void _onError(String message) {
                out.add("error: " + message);
            }

            // Overridden empty, so completion adds nothing to out and cannot be mistaken for a
            // result.
            @Override
            public void onCompleted() {
            }
        });
        TestBackend.waitFor(() -> !out.isEmpty());
        return out.get(0);
    }

    private static JsonObject last(BackendServer server, String method) {
        // Takes the newest body for the method, so calls made earlier in the run do not affect it.
        // If nothing was recorded, the index is -1 and get throws.
        return server.posted(method).get(server.posted(method).size() - 1).getAsJsonObject();
    }

    @Test
    public void requestCarriesDealersModelCityAndClueIdAndAnswersWithRelatedCars() {
        // The test waits until the server has recorded clue id 56 before asking, and the price
        // request's body is then expected to carry clue_id 56.
        AppDataCache.pushClueId(56);
        TestBackend.waitFor(() -> server.posted("pushClueID").toString().contains("\"56\""));
        AgencyLowPrice offer = (AgencyLowPrice) await(ApiManager.getCommonService()
                .getAgenciesForLowestPrice(new LowestPriceReq("", "111", "11")));
        // The dealer ids come from the lowest-price offer, so the request sends exactly the
        // dealers the backend listed, here 1 and 2 as asserted below.
        String[] dealers = new String[offer.getAgencies().size()];
        for (int i = 0; i < dealers.length; i++) {
            dealers[i] = offer.getAgencies().get(i).getId();
        }
        // The contact is stored before asking, and its phone is read back afterwards to show the
        // request leaves it in place.
        AppDataCache.setLowPriceContact(new Contact("王小明", "13800138000"));
        AskPriceResp resp = (AskPriceResp) await(ApiManager.getCommonService().askPrice(new SubmitInfoReq("王小明",
                "13800138000", "11", "111", "11", dealers, AppDataCache.getAskButtonId())));

        JsonObject sent = last(server, "askPrice");
        assertEquals("111", sent.get("dropCar").getAsString());
        assertEquals("11", sent.get("dropType").getAsString());
        assertEquals("11", sent.get("dropCity").getAsString());
        assertEquals(56, sent.get("clue_id").getAsInt());
        assertEquals("[\"1\",\"2\"]", sent.getAsJsonArray("dealers").toString());
        assertEquals("王小明", sent.get("UserName").getAsString());
        assertEquals("13800138000", AppDataCache.getLowPriceContact().getPhoneNum());
        // related cars: the other series of the model's class
        assertEquals("星驰 光羽", resp.getCars().get(0).getName());
    }

    @Test
    public void requestWithoutDealersIsRefusedAndSmsNoticeIsKept() {
        // An empty dealer array is refused with this message, which await returns in its "error: "
        // form.
        assertEquals("error: 请填写手机号并选择经销商", await(ApiManager.getCommonService().askPrice(
                new SubmitInfoReq("王小明", "13800138000", "11", "111", "12", new String[]{}, 0))));

        // The count is taken before sending, so the wait notices this notice even if earlier calls
        // were recorded.
        int sent = server.posted("smsNotify").size();
        // No callbacks are passed to subscribe(); the test only needs the request to reach the
        // server.
        ApiManager.getCommonService().smsNotify(new SmsReq("13800138000", "111", new String[]{"4"}))
                .compose(RxHelper.handleNoDataResult()).subscribe();
        TestBackend.waitFor(() -> server.posted("smsNotify").size() > sent);
        // The whole JSON string is compared, so the field order mobile, dealers, carId matters
        // here.
        assertEquals("{\"mobile\":\"13800138000\",\"dealers\":[\"4\"],\"carId\":\"111\"}", last(server, "smsNotify").toString());
    }

    @Test
    public void pickedModelIsReturned() {
        ArrayList<CarType> types = ((AgencyLowPrice) await(ApiManager.getCommonService()
                .getAgenciesForLowestPrice(new LowestPriceReq("11", "", "12")))).getCarTypes();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCarTypeForLowPriceActivity.class)
                .putParcelableArrayListExtra("PARAM_SELLABLE_CAR_TYPES", types).putExtra("PARAM_SELECTED_CAR_ID", "111");
        ChooseCarTypeForLowPriceActivity screen = Robolectric.buildActivity(ChooseCarTypeForLowPriceActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.car_type_show);
        // setup() has laid out the list, so the holder at position 1 exists without waiting.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        TestBackend.tapRow(list, row);

        // A single tap returns RESULT_OK with the tapped type and finishes the screen, with no
        // confirm step.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(types.get(1).getId(), shadowOf(screen).getResultIntent().<CarType>getParcelableExtra("PARAM_CAR_TYPE").getId());
        assertTrue(screen.isFinishing());
    }
}
