/*
 * Tests the mine tab of MainActivity, signed out and signed in. setUp starts the backend and image
 * loader and logs out, so each test begins signed out. mineTab() builds MainActivity, selects the
 * third tab and idles the main looper. opened() clicks a view and returns the class of the
 * activity that was started. Signed out, guarded links lead to login and third-party sign-in is
 * refused. Signed in, the user, avatar and unread dot show, the guarded screens open, and logging
 * out in settings takes effect in the tab after a pause and resume.
 */
package com.syratix.chechengwang.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syratix.chechengwang.MainActivity;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.repository.UserService;
import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.view.activity.FavourActivity;
import com.syratix.chechengwang.view.activity.HistoryActivity;
import com.syratix.chechengwang.view.activity.LoginActivity;
import com.syratix.chechengwang.view.activity.MessageCenterActivity;
import com.syratix.chechengwang.view.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The mine tab of the main screen, signed out and signed in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Kept so the signed-in test can pause and resume the same MainActivity after logging out.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestBackend.start();
        ImageLoader.init(RuntimeEnvironment.getApplication());
        UserService.logout();
    }

    /**
     * The mine tab is child 2 of main_tabs. Idling the main looper lets the tab switch and
     * fragment work finish before any view is looked up.
     */
    private MainActivity mineTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Idling first lets the click's work run. If no activity was started, getNextStartedActivity
     * returns null and this call throws.
     */
    private static String opened(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutGuardedLinksLeadToLoginAndThirdPartySignInIsRefused() {
        MainActivity main = mineTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.login).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_third_login).getVisibility());
        // Favourites, messages and the avatar all lead to login while signed out, but history
        // opens without signing in.
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.my_favourite));
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.iv_msg));
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.head_image));
        assertEquals(HistoryActivity.class.getName(), opened(main, R.id.history));
        // The third-party sign-in button is refused with the app's "client unavailable" string,
        // and the toast is awaited.
        main.findViewById(R.id.qq).performClick();
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView msg = (TextView) ShadowToast.getLatestToast().getView().findViewById(com.syratix.commonlib.R.id.tv_msg);
        assertEquals(main.getString(R.string.ssdk_qq_client_inavailable), msg.getText().toString());
        // A fresh settings screen hides the logout entry while signed out.
        assertEquals(View.GONE, Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void signedInShowsTheUserAndTheUnreadDotAndOpensTheGuardedScreensThenLogsOutInSettings() {
        // The test logs in synchronously through UserService and saves the returned user, skipping
        // the login screen.
        UserService.saveUser(new UserService().login("13800000001", "123456").toBlocking().single().data);
        // The unread flag is set before the activity is built, so the tab reads it when it first
        // shows.
        AppDataCache.setMsgNotReadDot(true);
        MainActivity main = mineTab();
        assertEquals(UserService.getUser().getNickname(), ((TextView) main.findViewById(R.id.nickname)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.nickname)).length() > 0);
        assertEquals(View.GONE, main.findViewById(R.id.login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_third_login).getVisibility());
        // The dot state is held in the message icon's private showDot field, which is read by
        // reflection.
        assertTrue(ReflectionHelpers.<Boolean>getField(main.findViewById(R.id.iv_msg), "showDot"));
        // once Glide has set the loaded picture, the round view draws it rather than the placeholder
        ImageView head = (ImageView) main.findViewById(R.id.head_image);
        // The test waits until the drawable is no longer a BitmapDrawable, then reads the round
        // view's private mBitmap field. That bitmap must not come from the default avatar
        // resource.
        TestBackend.waitFor(() -> !(head.getDrawable() instanceof BitmapDrawable));
        assertFalse(shadowOf(ReflectionHelpers.<Bitmap>getField(head, "mBitmap")).getDescription().contains("ic_default_login_avatar"));
        assertEquals(FavourActivity.class.getName(), opened(main, R.id.my_favourite));
        assertEquals(MessageCenterActivity.class.getName(), opened(main, R.id.iv_msg));

        main.findViewById(R.id.tv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings screen is built from the intent the tap started.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView logout = (TextView) settings.findViewById(R.id.tv_logout);
        assertEquals("退出登录", logout.getText().toString());
        // Logging out takes effect at once, with no confirmation, and closes settings.
        logout.performClick();
        assertFalse(UserService.isLoggedIn());
        assertTrue(settings.isFinishing());
        // Only after the pause and resume does the tab show the signed-out state again, with login
        // visible and an empty nickname.
        controller.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.login).getVisibility());
        assertEquals("", ((TextView) main.findViewById(R.id.nickname)).getText().toString());
    }
}
