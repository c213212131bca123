/*
 * Builds a car-type grid cell for the value 轻客 and checks that its top icon is the dedicated
 * selector_car_type_qinke drawable.
 */
package com.syratix.chechengwang.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.CarCondition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The car-type grid gives 轻客 its own icon. */
@RunWith(RobolectricTestRunner.class)
public class ConditionCarTypeGridAdapterTest {
    @Test
    public void lightBusGetsItsIcon() {
        CarCondition c = new CarCondition();
        c.setValue("轻客");
        ConditionCarTypeGridAdapter adapter = new ConditionCarTypeGridAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(c));
        // A null convertView makes the adapter inflate a new cell; the FrameLayout serves only as
        // its parent for inflation.
        TextView cell = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication())).findViewById(R.id.tv_title);
        // Index 1 of getCompoundDrawables is the top drawable, and its shadow reports the resource
        // id it was loaded from.
        assertEquals(R.drawable.selector_car_type_qinke, shadowOf(cell.getCompoundDrawables()[1]).getCreatedFromResId());
    }
}
