package com.syratix.chechengwang;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.syratix.chechengwang.bean.HomeItem;
import com.syratix.chechengwang.bean.response.HomeTabResp;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.view.adapter.HomeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab lists a category's articles page by page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        TestBackend.start();
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        ImageLoader.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeTabShowsTheArticlesAndLoadsTheNextPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_show);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        TestBackend.waitFor(() -> adapter.getData().size() == 3);
        assertEquals(HomeItem.TYPE_BANNER, adapter.getItem(0).getItemType());
        assertEquals("安途山影新款上市 四驱版配置升级", adapter.getItem(1).getArticle().getTitle());
        HomeTabResp menu = Hawk.get("condition");
        assertEquals("用车", menu.getMenu().get(3).getName());

        ((TabLayout) main.findViewById(R.id.home_tabs)).getTabAt(3).select();
        TestBackend.waitFor(() -> adapter.getData().size() == 11);
        list.scrollToPosition(adapter.getItemCount() - 1);
        TestBackend.waitFor(() -> adapter.getData().size() == 12);
        assertEquals("车内儿童座椅的正确安装", adapter.getItem(11).getArticle().getTitle());
    }
}
