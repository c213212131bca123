/*
 * Drives CompareV2PresenterImpl with a view that appends each callback to shown. next waits for
 * one entry beyond the current size and returns it. setCarIds loads the cars and reports them
 * through showCars, and loadCompare(i, j) builds a CompareV2ViewEntity for the two slots. swapCars
 * and removeCar change the id list that later loadCompare calls read.
 */
package com.syratix.chechengwang.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.contract.CompareV2Contract;
import com.syratix.chechengwang.bean.CompareModelV2;
import com.syratix.chechengwang.bean.CompareV2ViewEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side-by-side comparison against the backend stand-in's parameters. */
@RunWith(RobolectricTestRunner.class)
public class CompareV2PresenterImplTest {
    /**
     * Holds both CompareV2ViewEntity objects and formatted strings, in arrival order.
     */
    private final List<Object> shown = new ArrayList<>();
    private final CompareV2PresenterImpl presenter = new CompareV2PresenterImpl(new CompareV2Contract.CompareV2View() {
        public void showCompareView(CompareV2ViewEntity view) { shown.add(view); }
        public void showCars(ArrayList<CompareModelV2.CarsBean> cars, boolean showAdd) { shown.add(cars.size() + " " + showAdd); }
        public void showError(String msg) { shown.add("error: " + msg); }
        public void showLoading() { }
        public void hideLoading() { }
    });

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * The size is taken on entry, so the callback must arrive after next starts; a callback
     * delivered synchronously by the action would be missed and the wait would time out.
     */
    private Object next() {
        int n = shown.size();
        TestBackend.waitFor(() -> shown.size() > n);
        return shown.get(n);
    }

    /**
     * Flattens the diff groups into space-separated "title/name:left|right" items.
     */
    private static String diffs(CompareV2ViewEntity e) {
        StringBuilder b = new StringBuilder();
        for (CompareV2ViewEntity.CompareDiffNum n : e.getCompareDiffNums()) {
            for (CompareV2ViewEntity.CompareDiffNumChild c : n.getChildren()) {
                b.append(n.getTitle()).append('/').append(c.getName()).append(':').append(c.getLeft()).append('|').append(c.getRight()).append(' ');
            }
        }
        return b.toString().trim();
    }

    @Test
    public void comparesTwoModelsOnTheirDifferencesSwapsAndRemoves() {
        presenter.setCarIds(new ArrayList<>(Arrays.asList("111", "112", "122")));
        // showCars reports three cars, with the add option shown.
        assertEquals("3 true", next());
        assertEquals("安途 逸风 2024款 1.5T 自动 豪华型", presenter.getCarAt(1).getCar_name());

        presenter.loadCompare(0, 1);
        CompareV2ViewEntity e = (CompareV2ViewEntity) next();
        assertEquals("8.98万", e.getLeftGuidePrice());
        assertEquals("11.58万", e.getRightGuidePrice());
        // The guide-price row is stripped first, so only the engine and gearbox differences are
        // compared.
        assertEquals("基本参数/发动机:1.5L 110马力 L4|1.5T 156马力 L4 基本参数/变速箱:5挡手动|7挡双离合 "
                + "发动机/进气形式:自然吸气|涡轮增压 变速箱/变速箱类型:5挡手动|7挡双离合", diffs(e).replaceAll("基本参数/厂商指导价:\\S+ ", ""));
        // Only the right-hand model has an extra feature, so the left list is empty.
        assertEquals("[]", e.getCompareDiffString().getLeftItems().toString());
        assertEquals("[电动天窗]", e.getCompareDiffString().getRightItems().toString());
        // each model's review head: the average score and the newest review's first section
        assertEquals("4.0 便宜皮实。", e.getKoubeiEntity().getLeft().getStar() + " " + e.getKoubeiEntity().getLeft().getScontent());
        assertEquals("4.5 油耗低，空间够用。", e.getKoubeiEntity().getRight().getStar() + " " + e.getKoubeiEntity().getRight().getScontent());

        // Swapping reorders both the id list and the loaded car objects.
        presenter.swapCars(0, 1);
        assertEquals("112", presenter.getCarId(0));
        assertEquals("112", presenter.getCarAt(0).getCar_id());
        presenter.loadCompare(0, 1);
        e = (CompareV2ViewEntity) next();
        assertEquals("11.58万", e.getLeftGuidePrice());
        assertEquals("[电动天窗]", e.getCompareDiffString().getLeftItems().toString());

        // Removing slot 2 drops "122", leaving the swapped pair.
        presenter.removeCar(2);
        assertEquals("[112, 111]", presenter.getCarIdList().toString());
        // Slot 1 is 111 and there is no slot 2, so the right side comes back with no total price,
        // no review and no diff groups.
        presenter.loadCompare(1, 2);
        e = (CompareV2ViewEntity) next();
        assertEquals("8.98万", e.getLeftGuidePrice());
        assertNull(e.getRightTotalPrice());
        assertNull(e.getKoubeiEntity().getRight());
        assertEquals(0, e.getCompareDiffNums().size());
    }

    @Test
    public void unknownModelShowsTheServerMessage() {
        presenter.setCarIds(new ArrayList<>(Arrays.asList("111", "nope")));
        // An unknown id in the list reaches showError with the server's message instead of
        // showCars.
        assertEquals("error: 车型不存在", next());
    }
}
