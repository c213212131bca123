/*
 * Checks CarWikiActivity against the test backend in two ways. First it is reached from a
 * parameter name on CarModelParamsActivity, where the clicked name is passed as "key" and the
 * explanation fills the first of two rows. Second it is opened directly with a term that has no
 * entry, where the single row holds the empty note.
 */
package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A parameter's name on the parameters screen opens CarWikiActivity, which shows the explanation of the term passed as "key". */
@RunWith(RobolectricTestRunner.class)
public class CarWikiActivityTest {

    @Test
    public void aParameterNameOpensItsExplanation() {
        TestBackend.start();
        com.syratix.chechengwang.util.image.ImageLoader.init(RuntimeEnvironment.getApplication());
        CarModelParamsActivity params = Robolectric.buildActivity(CarModelParamsActivity.class,
                new Intent().putStringArrayListExtra("model_ids", new ArrayList<>(Arrays.asList("111")))).setup().get();
        LinearLayout rows = params.findViewById(R.id.ll_params);
        // Row 6 is read, so at least seven rows must exist first.
        TestBackend.waitFor(() -> rows.getChildCount() > 6);
        TextView name = rows.getChildAt(6).findViewById(R.id.tv_name);
        assertEquals("进气形式", name.getText().toString());
        name.performClick();
        // The click on the name starts the wiki screen, and its intent is built into the activity
        // below.
        Intent next = shadowOf(params).getNextStartedActivity();
        assertEquals("进气形式", next.getStringExtra("key"));
        CarWikiActivity activity = Robolectric.buildActivity(CarWikiActivity.class, next).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Waits for exactly two laid-out rows before reading the first.
        TestBackend.waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        TextView first = rv.getChildAt(0).findViewById(R.id.tv);
        assertEquals("进气形式分自然吸气和涡轮增压；涡轮增压利用废气推动涡轮，把更多空气压进气缸。", first.getText().toString());
    }

    @Test
    public void aTermWithoutEntryShowsTheEmptyNote() {
        TestBackend.start();
        // The wiki screen is opened directly with the term in "key", without going through the
        // parameters screen.
        CarWikiActivity activity = Robolectric.buildActivity(CarWikiActivity.class, new Intent().putExtra("key", "风阻系数")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // A single row means the adapter shows only its empty view.
        TestBackend.waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 1);
        assertEquals("没有相关词条解释", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_empty)).getText().toString());
    }
}
