/*
 * Binds each CommentHistory of a conversation to an item_comment_history row. Each row's layout
 * direction follows its type, and the row whose id matches the commentId given at construction is
 * coloured blue. setData replaces the whole list through setNewData.
 */
package com.syratix.chechengwang.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.CommentHistory;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.List;

/**
 * A comment's conversation as a chat: type 0 on the left, type 1 mirrored to the right; the
 * comment the screen was opened for is blue.
 */
public class CommentHistoryAdapter extends BaseQuickAdapter<CommentHistory, BaseViewHolder> {
    /**
     * Compared with each item's id in convert; nothing in this class changes it after
     * construction.
     */
    private String commentId;

    public CommentHistoryAdapter(List<CommentHistory> data, String commentId) {
        super(R.layout.item_comment_history, data);
        this.commentId = commentId;
    }

    public void setData(List<CommentHistory> data) {
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentHistory item) {
        // Type 0 lays the row out left to right. Every other type, not only 1, flips it right to
        // left, so the avatar and text swap sides.
        helper.itemView.setLayoutDirection(item.getType() == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        // The null check on getId keeps items without an id black instead of throwing.
        helper.setText(R.id.tv_name, item.getUsername())
                .setText(R.id.tv_content, item.getContent())
                .setTextColor(R.id.tv_content, mContext.getResources().getColor(item.getId() != null && item.getId().equals(commentId) ? R.color.blue_447ff5 : R.color.text_black));
        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv_head), item.getHead());
    }
}
