package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CarWikiActivity shows the explanation of the term passed as "key". */
@RunWith(RobolectricTestRunner.class)
public class CarWikiActivityTest {

    @Test
    public void showsTheTermsText() {
        TestBackend.start();
        CarWikiActivity activity = Robolectric.buildActivity(CarWikiActivity.class,
                new Intent().putExtra("key", "涡轮增压")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        TestBackend.waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        TextView first = rv.getChildAt(0).findViewById(R.id.tv);
        assertEquals("涡轮增压利用废气推动涡轮，把更多空气压进气缸。", first.getText().toString());
    }
}
