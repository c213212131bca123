package com.syratix.chechengwang;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.syratix.chechengwang.bean.HomeItem;
import com.syratix.chechengwang.bean.response.HomeTabResp;
import com.syratix.chechengwang.view.activity.GuideActivity;
import com.syratix.chechengwang.view.activity.WelcomeActivity;
import com.syratix.chechengwang.view.adapter.HomeAdapter;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A later start skips the guide; the home tab lists a category's articles page by page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void laterRunGoesStraightToTheMainScreen() {
        StartApp.follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), GuideActivity.class);
        StartApp.follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
    }

    @Test
    public void homeTabShowsTheArticlesAndLoadsTheNextPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_show);
        List<HomeItem> items = ((HomeAdapter) list.getAdapter()).getData();
        TestBackend.waitFor(() -> items.size() == 3);
        assertEquals(HomeItem.TYPE_BANNER, items.get(0).getItemType());
        assertEquals("安途山影新款上市 四驱版配置升级", items.get(1).getArticle().getTitle());
        HomeTabResp menu = Hawk.get("condition");
        assertEquals("用车", menu.getMenu().get(3).getName());

        ((TabLayout) main.findViewById(R.id.home_tabs)).getTabAt(3).select();
        TestBackend.waitFor(() -> ((HomeAdapter) list.getAdapter()).getData().size() == 11);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.waitFor(() -> ((HomeAdapter) list.getAdapter()).getData().size() == 12);
        assertEquals("车内儿童座椅的正确安装", ((HomeAdapter) list.getAdapter()).getData().get(11).getArticle().getTitle());
    }
}
