package com.syratix.chechengwang.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The mine tab of the main screen, signed out and signed in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        TestBackend.start();
        ImageLoader.init(RuntimeEnvironment.getApplication());
        UserService.logout();
    }

    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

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
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.my_favourite));
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.iv_msg));
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.head_image));
        assertEquals(HistoryActivity.class.getName(), opened(main, R.id.history));
        main.findViewById(R.id.qq).performClick();
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView msg = (TextView) ShadowToast.getLatestToast().getView().findViewById(com.syratix.commonlib.R.id.tv_msg);
        assertEquals(main.getString(R.string.ssdk_qq_client_inavailable), msg.getText().toString());
    }

    @Test
    public void signedInShowsTheUserAndTheUnreadDotAndOpensTheGuardedScreens() {
        UserService.saveUser(new UserService().login("13800000001", "123456").toBlocking().single().data);
        AppDataCache.setMsgNotReadDot(true);
        MainActivity main = mineTab();
        assertEquals(UserService.getUser().getNickname(), ((TextView) main.findViewById(R.id.nickname)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.nickname)).length() > 0);
        assertEquals(View.GONE, main.findViewById(R.id.login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_third_login).getVisibility());
        assertTrue(ReflectionHelpers.<Boolean>getField(main.findViewById(R.id.iv_msg), "showDot"));
        assertEquals(FavourActivity.class.getName(), opened(main, R.id.my_favourite));
        assertEquals(MessageCenterActivity.class.getName(), opened(main, R.id.iv_msg));
    }
}
