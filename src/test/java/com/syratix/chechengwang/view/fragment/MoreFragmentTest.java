/*
 * Tests SettingActivity's MoreFragment. It checks the cache size label and clearing it after
 * confirmation, the update dialog when the server offers a newer version, and the save-traffic
 * switch. That switch is stored only when its dialog is confirmed and turns off at once. It also
 * checks the version shown on the about screen. setUp starts the backend; tap() and answer() flip
 * the switch or press a dialog button, then run the main looper for a second.
 */
package com.syratix.chechengwang.view.fragment;

import com.syratix.chechengwang.base.App;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.bean.UserSeriesHistory;
import com.syratix.chechengwang.util.AppSettings;
import com.syratix.chechengwang.view.activity.AboutUsActivity;
import com.syratix.chechengwang.view.activity.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SettingActivity's MoreFragment: cache size and clearing, and the update check against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void cacheSizeIsShownAndClearingEmptiesCacheAndHistory() throws IOException {
        // 1536 bytes in the image disk cache shows as 1536 / 1024 = 1.5, formatted with two
        // decimals as "1.50KB".
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        File img = new File(dir, "a");
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(new byte[1536]);
        }
        // A series history row with id 31 is added so the test can check that clearing the cache
        // also removes history.
        App.getInstance().getDaoSession().getUserSeriesHistoryDao().insert(new UserSeriesHistory(new Date(), 31, "山影", "", "18.98万"));
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = (TextView) a.findViewById(R.id.tv_cache_size);
        assertEquals("1.50KB", size.getText().toString());

        a.findViewById(R.id.clear_cache).performClick();
        // Idling lets the confirm dialog fragment show before it is looked up by its
        // "commonDialog" tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("commonDialog");
        confirm.getDialog().findViewById(R.id.btn_ok).performClick();
        // The size label is emptied and history row 31 is removed right after OK, with no looper
        // run in between.
        assertEquals("", size.getText().toString());
        assertNull(App.getInstance().getDaoSession().getUserSeriesHistoryDao().load(31L));
    }

    @Test
    public void newerServerVersionOffersTheUpdate() {
        // Storage is granted before the check so that the update flow is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.check_update).performClick();
        // The update dialog is found on the framework FragmentManager under the "update" tag, not
        // on the support manager used for "commonDialog".
        TestBackend.waitFor(() -> a.getFragmentManager().findFragmentByTag("update") != null);
        assertNotNull(a.getFragmentManager().findFragmentByTag("update").getView().findViewById(R.id.tv_content));
        assertFalse(a.isFinishing());
    }

    /**
     * Toggles the switch, then runs the main looper for one second so that the work the toggle
     * posts, such as the confirm dialog, runs.
     */
    private static void tap(com.suke.widget.SwitchButton b) {
        b.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Presses a button on the current "commonDialog", then runs the looper for one second so its
     * handling finishes.
     */
    private static void answer(SettingActivity a, int button) {
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("commonDialog")).getDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void saveTrafficIsStoredOnlyWhenConfirmedAndOffAtOnce() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        com.suke.widget.SwitchButton traffic = (com.suke.widget.SwitchButton) a.findViewById(R.id.sb_save_traffic);
        tap(traffic);
        answer(a, R.id.btn_cancel);
        // Cancelling turns the switch back off and stores nothing.
        assertFalse(traffic.isChecked() || AppSettings.isSaveTraffic());
        tap(traffic);
        answer(a, R.id.btn_ok);
        assertTrue(AppSettings.isSaveTraffic());
        // A new settings screen reads the stored value and shows the switch on.
        assertTrue(((com.suke.widget.SwitchButton) Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(R.id.sb_save_traffic)).isChecked());
        tap(traffic);
        // Turning the switch off asks nothing, so both the switch and the setting are off straight
        // away.
        assertFalse(traffic.isChecked() || AppSettings.isSaveTraffic());
    }

    @Test
    public void aboutUsFromSettingsShowsTheVersion() throws Exception {
        // The test sets the package's versionName through the shadow package manager before the
        // screens read it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.1.0";
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.about_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The about screen shows the version name with a "v" prefix.
        assertEquals("v2.1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }
}
