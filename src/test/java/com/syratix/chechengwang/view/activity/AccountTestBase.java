/*
 * Shared setup for account-screen tests. Before each test it starts the test backend, initializes
 * the image loader and logs out, so every test begins signed out. Subclasses drive screens with
 * type and click. They read the latest toast's message with toast and poll for a given message
 * with waitToast. signUp creates and stores a user through the services, using the code the server
 * issued for that phone.
 */
package com.syratix.chechengwang.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.bean.User;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Screens of the account against the backend stand-in: typing, clicking, and the toast shown. */
abstract class AccountTestBase {
    BackendServer server;

    @Before
    public void startBackend() {
        server = TestBackend.start();
        ImageLoader.init(RuntimeEnvironment.getApplication());
        UserService.logout();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so the click's effects are
        // visible when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown yet. Otherwise the text is read from the
        // tv_msg view of the toast's own layout.
        return t == null ? null : ((TextView) t.getView().findViewById(com.syratix.commonlib.R.id.tv_msg)).getText().toString();
    }

    static void waitToast(String text) {
        TestBackend.waitFor(() -> text.equals(toast()));
    }

    /** Registers phone with password "abc123" through the service and stores the user, as RegisterActivity does. */
    User signUp(String phone) {
        Map<String, String> m = new HashMap<>();
        m.put("mobile", phone);
        m.put("type", "reg_vcode");
        // The code must be requested first, because issuedCode below reads the code the server
        // sent for this phone and type.
        ApiManager.getCommonService().sendVerifyCode(m).toBlocking().single();
        User user = new UserService().register(phone, "abc123", server.issuedCode(phone, "reg_vcode")).toBlocking().single().data;
        UserService.saveUser(user);
        return user;
    }
}
