/*
 * Checks CarImagePresenterImpl for model "112". loadTypes fills the type names through showTypes,
 * then selectType loads that type's pictures through showImages. The presenter's getters are then
 * checked against that selection. The view writes into types, images and count, and the test waits
 * on those fields changing.
 */
package com.syratix.chechengwang.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.contract.CarImageContract;
import com.syratix.chechengwang.bean.CarImage;
import com.syratix.chechengwang.bean.CarImageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A model's pictures by type and colour, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CarImagePresenterImplTest {
    private final List<String> types = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    /**
     * Stays -1 until showImages runs, so waiting for count >= 0 also detects a call that shows
     * zero images.
     */
    private int count = -1;

    private final CarImageContract.CarImageView view = new CarImageContract.CarImageView() {
        public void showTypes(ArrayList<CarImageType> list) {
            for (CarImageType t : list) {
                types.add(t.getCategoryName());
            }
        }
        public void showImages(ArrayList<CarImage> list, int n) {
            for (CarImage i : list) {
                images.add(i.getBigpic());
            }
            count = n;
        }
        public void appendImages(ArrayList<CarImage> list) { }
        public void showTypeTab(int index) { }
        public void showError(String m) { }
        public void showLoading() { }
        public void hideLoading() { }
    };

    @Test
    public void listsTheSelectedTypesPicturesOfTheModel() {
        TestBackend.start();
        CarImagePresenterImpl p = new CarImagePresenterImpl(view, null, "112");
        // With a null argument both types are listed; the non-null argument used further down
        // narrows them to one.
        p.loadTypes(null);
        TestBackend.waitFor(() -> !types.isEmpty());
        assertEquals("[外观, 内饰]", types.toString());
        p.selectType(1);
        // selectType(1) picks the second type, which has one picture.
        TestBackend.waitFor(() -> count >= 0);
        assertEquals(1, count);
        assertTrue(images.get(0).endsWith("img/s11-3.jpg"));
        // getTypeName appends the picture count in parentheses, so a type with one image reads
        // "(1)" after its name.
        assertEquals("内饰(1)", p.getTypeName(1));
        assertEquals("2024款 1.5T 自动 豪华型", p.getImageTitle(0));
        assertTrue(p.isImageSelected(1));

        // Cleared so that the wait below sees the next showTypes call, not the earlier one.
        types.clear();
        p.loadTypes("2");
        TestBackend.waitFor(() -> !types.isEmpty());
        assertEquals("[外观]", types.toString());
    }
}
