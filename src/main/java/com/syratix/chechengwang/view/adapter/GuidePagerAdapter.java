/*
 * Pages through a string array of guide texts, inflating a fresh page for each position and adding
 * it to the ViewPager, which takes it away again in destroyItem. Only the page at the last index
 * wires its start button. That button opens MainActivity through CommonUtil.jump and then finishes
 * the hosting activity, so back does not return to the guide.
 */
package com.syratix.chechengwang.view.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syratix.chechengwang.MainActivity;
import com.syratix.chechengwang.R;
import com.syratix.commonlib.utils.CommonUtil;

/**
 * The guide pages; the last one has the button that goes on to MainActivity.
 */
public class GuidePagerAdapter extends PagerAdapter {
    private Activity activity;
    private String[] pages;

    public GuidePagerAdapter(Activity activity) {
        this.activity = activity;
        // The text array is read once here, so its length fixes the page count for the adapter's
        // life.
        this.pages = activity.getResources().getStringArray(R.array.guide_pages);
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.item_guide, container, false);
        ((TextView) page.findViewById(R.id.tv_guide)).setText(pages[position]);
        View start = page.findViewById(R.id.btn_start);
        // With three texts only position 2 shows and wires the button; other pages leave it as the
        // layout defines it.
        if (position == pages.length - 1) {
            start.setVisibility(View.VISIBLE);
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.jump(activity, MainActivity.class);
                    activity.finish();
                }
            });
        }
        container.addView(page);
        // Returning the page itself is what lets isViewFromObject match it by identity.
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
