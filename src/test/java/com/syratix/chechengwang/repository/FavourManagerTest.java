/*
 * Checks that FavourManager keeps a series favourite both in the local tables and on the test
 * backend. setUp logs in a test user and stores it with UserService.saveUser, and the favourite
 * calls below rely on that saved user. The test adds a favourite, reads each of the four local
 * lists, deletes it, and confirms that the backend received the delete and no longer lists it.
 */
package com.syratix.chechengwang.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.FavourType;
import com.syratix.chechengwang.bean.UserSeriesFavour;
import com.syratix.chechengwang.bean.response.FavourListResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** FavourManager over the four favour tables and the backend stand-in's favourite calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class FavourManagerTest {
    private BackendServer server;
    private final FavourManager manager = new FavourManager();

    @Before
    public void setUp() {
        server = TestBackend.start();
        // Logs in with a blocking call and saves the returned user data locally.
        UserService.saveUser(new UserService().login("13800000001", "123456").toBlocking().single().data);
    }

    @Test
    public void addedFavourIsSavedListedAndDeletedHereAndOnTheServer() {
        final List<FavourListResp> saved = new ArrayList<>();
        // After the type and id, the arguments alternate a field name and its value.
        manager.addFavour(FavourType.CAR_SERIES, "31", "name", "山影", "imgurl", "", "zhidaoPrice", "18.98万")
                .subscribe(saved::add);
        TestBackend.waitFor(() -> !saved.isEmpty());
        // CAR_SERIES is sent to the backend as type "series".
        assertEquals("series", server.posted("addFavour").get(0).getAsJsonObject().get("type").getAsString());
        List<UserSeriesFavour> series = manager.getSeriesFavours().toBlocking().single();
        assertEquals(1, series.size());
        assertEquals("山影", series.get(0).getName());
        // The local row is keyed by the given id 31, and its remote id matches the colId the
        // server returned.
        assertEquals(31L, series.get(0).getId());
        String colId = series.get(0).getRemoteId();
        assertEquals(colId, saved.get(0).getSeries().get(0).getColId());
        assertTrue(manager.getModelFavours().toBlocking().single().isEmpty());
        assertTrue(manager.getArticleFavours().toBlocking().single().isEmpty());
        assertTrue(manager.getWordOfMouthFavours().toBlocking().single().isEmpty());

        // Takes parallel lists of local ids and server colIds; the local row is gone at once,
        // while the server call completes later and is waited for.
        manager.deleteSeriesFavours(Collections.singletonList(31L), Collections.singletonList(colId));
        assertNull(manager.getSeriesFavour(31L).toBlocking().single());
        TestBackend.waitFor(() -> server.posted("deleteFavour").size() == 1);
        // The ids are sent as one string, which for a single favourite equals its colId.
        assertEquals(colId, server.posted("deleteFavour").get(0).getAsJsonObject().get("ids").getAsString());
        assertTrue(new UserService().getFavourList().toBlocking().single().data.getSeries().isEmpty());
    }
}
