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
 * Its texts are printed and its picture is written to target/start.png (a true picture with
 * -Drobolectric.graphicsMode=NATIVE). A later start skips the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    public static void texts(View v, List<String> out) {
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
    public void firstRunShowsTheGuideAndItsEndReachesTheMainScreen() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        GuideActivity guide = follow(welcome, GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_show);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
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

        List<String> shown = new ArrayList<>();
        TestBackend.waitFor(() -> {
            shown.clear();
            texts(main.getWindow().getDecorView(), shown);
            return shown.contains("安途山影新款上市 四驱版配置升级");
        });
        TestBackend.waitFor(() -> AppDataCache.getAreaInfo() != null);
        System.out.println("Screen texts: " + shown);
        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen picture: " + png.getAbsolutePath());
    }

    @Test
    public void laterRunGoesStraightToTheMainScreen() {
        follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), GuideActivity.class);
        follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
    }
}
