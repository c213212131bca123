package com.syratix.chechengwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syratix.chechengwang.R;
import com.syratix.chechengwang.TestBackend;
import com.syratix.chechengwang.bean.CommentHistory;
import com.syratix.chechengwang.util.image.ImageLoader;
import com.syratix.chechengwang.view.adapter.CommentHistoryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MessageHistoryActivity shows a comment with its replies, the other side on the left, one's own on the right. */
@RunWith(RobolectricTestRunner.class)
public class MessageHistoryActivityTest {

    @Test
    public void showsTheCommentsReplies() {
        TestBackend.start();
        ImageLoader.init(RuntimeEnvironment.getApplication());
        MessageHistoryActivity activity = Robolectric.buildActivity(MessageHistoryActivity.class, new Intent()
                .putExtra("ARTICLE_id", "1").putExtra("comment_id", "1").putExtra("user_id", "u1")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        TestBackend.waitFor(() -> rv.getChildCount() == 2);
        StringBuilder s = new StringBuilder();
        for (CommentHistory h : ((CommentHistoryAdapter) rv.getAdapter()).getData()) {
            s.append(h.getType()).append(h.getContent());
        }
        assertEquals("0四驱版价格还能接受。1同感，准备去店里看看。", s.toString());
        // one's own reply (type 1) is mirrored: its picture on the right, the other side's on the left
        assertTrue(rv.getChildAt(0).findViewById(R.id.iv_head).getLeft() < rv.getWidth() / 2);
        assertTrue(rv.getChildAt(1).findViewById(R.id.iv_head).getLeft() > rv.getWidth() / 2);
    }
}
