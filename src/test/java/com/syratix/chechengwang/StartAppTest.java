/*
 * Robolectric checks of the launch flow, with the backend started once for the class. follow
 * checks which activity the previous one started and builds it from that intent; texts collects
 * the visible, non-empty texts of a view tree. The first check moves from welcome through the
 * guide to the main screen, waits for area data, then for each of three tabs clicks it, waits for
 * an expected text, prints the texts and saves a PNG of the decor view. The second shows that a
 * second welcome in the same run goes straight to MainActivity.
 */
package com.syratix.chechengwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syratix.chechengwang.util.AppDataCache;
import com.syratix.chechengwang.view.activity.GuideActivity;
import com.syratix.chechengwang.view.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: App with the backend stand-in up, then Welcome on a first run shows the guide, whose last page goes on to the main screen.
 * Each tab (home articles, find-car brands, mine signed out) has its texts printed and its picture written to
 * target/start-<tab>.png (a true picture with -Drobolectric.graphicsMode=NATIVE). A later start skips the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // If nothing was started, next is null and this line throws a NullPointerException.
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    public static void texts(View v, List<String> out) {
        // isShown needs the view and all its ancestors visible, so texts on hidden pages and tabs
        // are skipped.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void firstRunShowsTheGuideThenEachTabShowsItsData() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        GuideActivity guide = follow(welcome, GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_show);
        // Jumps to the last guide page without animation; the wait then looks for whichever page's
        // start button has become visible.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // A one-element array lets the lambda record the button, since captured locals must be
        // effectively final.
        View[] start = new View[1];
        TestBackend.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View b = pager.getChildAt(i).findViewById(R.id.btn_start);
                if (b.getVisibility() == View.VISIBLE) {
                    start[0] = b;
                }
            }
            return start[0] != null;
        });
        start[0].performClick();
        assertTrue(guide.isFinishing());
        MainActivity main = follow(guide, MainActivity.class);

        // Area data in AppDataCache marks that the startup requests have returned before the tabs
        // are checked.
        TestBackend.waitFor(() -> AppDataCache.getAreaInfo() != null);
        // Each entry pairs a name used in output and file names with a text expected once that tab
        // has loaded.
        String[][] tabs = {{"home", "安途山影新款上市 四驱版配置升级"}, {"findcar", "星驰"}, {"mine", "登录/注册"}};
        LinearLayout bar = (LinearLayout) main.findViewById(R.id.main_tabs);
        View decor = main.getWindow().getDecorView();
        for (int t = 0; t < tabs.length; t++) {
            bar.getChildAt(t).performClick();
            String want = tabs[t][1];
            List<String> shown = new ArrayList<>();
            TestBackend.waitFor(() -> {
                shown.clear();
                texts(decor, shown);
                return shown.contains(want);
            });
            System.out.println("Tab " + tabs[t][0] + " texts: " + shown);
            // The bitmap takes the decor view's laid-out size; drawing the decor onto it captures
            // the whole window content.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so the target folder must exist or
            // the stream throws.
            File png = new File("target/start-" + tabs[t][0] + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Tab " + tabs[t][0] + " picture: " + png.getAbsolutePath());
        }
    }

    @Test
    public void laterRunGoesStraightToTheMainScreen() {
        // Running welcome once is what makes the second welcome go to MainActivity instead of the
        // guide.
        follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), GuideActivity.class);
        follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
    }
}
