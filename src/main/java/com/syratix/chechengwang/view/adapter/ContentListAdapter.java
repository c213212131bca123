/*
 * Shows saved favour and history entries of eight entity types in one list, with an edit mode for
 * picking rows. row() maps any Checkable to a fixed five-slot string array, and convert uses slots
 * 0–2 for the title, detail line and optional picture. setEditMode clears every check and rebinds,
 * so each switch starts with nothing checked. getCheckedCount counts checks over the current data.
 */
package com.syratix.chechengwang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratix.chechengwang.R;
import com.syratix.chechengwang.bean.Checkable;
import com.syratix.chechengwang.bean.UserArticleFavour;
import com.syratix.chechengwang.bean.UserArticleHistory;
import com.syratix.chechengwang.bean.UserModelFavour;
import com.syratix.chechengwang.bean.UserModelHistory;
import com.syratix.chechengwang.bean.UserSeriesFavour;
import com.syratix.chechengwang.bean.UserSeriesHistory;
import com.syratix.chechengwang.bean.UserWordOfMouthFavour;
import com.syratix.chechengwang.bean.UserWordOfMouthHistory;
import com.syratix.chechengwang.util.image.ImageLoader;

import java.util.List;

/**
 * The rows of a favour or history tab (any of the eight entities): picture, title, detail line, and
 * a check mark in edit mode.
 */
public class ContentListAdapter extends BaseQuickAdapter<Checkable, BaseViewHolder> {

    /** Opens the detail screen of a row. */
    public interface Opener {
        void open(Context context, Checkable item);
    }

    /**
     * Read by convert to show or hide every row's check view.
     */
    private boolean editMode;

    public ContentListAdapter(List<Checkable> data) {
        super(R.layout.item_content_list, data);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Checks are cleared both on entering and on leaving edit mode, so getCheckedCount is 0
        // right after any switch.
        for (Checkable c : getData()) {
            c.setChecked(false);
        }
        notifyDataSetChanged();
    }

    public int getCheckedCount() {
        // Three rows with two checked give 2; an empty list gives 0.
        int n = 0;
        for (Checkable c : getData()) {
            n += c.isChecked() ? 1 : 0;
        }
        return n;
    }

    /** title, detail line, picture URL (null: no picture), id, remote id (null for history). */
    public static String[] row(Checkable c) {
        // UserArticleHistory is the fallback at the end. Any Checkable of none of the eight types
        // reaches its cast and throws ClassCastException.
        if (c instanceof UserModelFavour) {
            UserModelFavour m = (UserModelFavour) c;
            // Models join brand and name with one space. Favour types fill slot 4 with the remote
            // id; the history branches put null there.
            return new String[]{m.getBrand() + " " + m.getName(), m.getPrice(), m.getThumb(), String.valueOf(m.getId()), m.getRemoteId()};
        } else if (c instanceof UserModelHistory) {
            UserModelHistory m = (UserModelHistory) c;
            return new String[]{m.getBrand() + " " + m.getName(), m.getPrice(), m.getThumb(), String.valueOf(m.getId()), null};
        } else if (c instanceof UserSeriesFavour) {
            UserSeriesFavour s = (UserSeriesFavour) c;
            return new String[]{s.getName(), s.getPrice(), s.getThumb(), String.valueOf(s.getId()), s.getRemoteId()};
        } else if (c instanceof UserSeriesHistory) {
            UserSeriesHistory s = (UserSeriesHistory) c;
            return new String[]{s.getName(), s.getPrice(), s.getThumb(), String.valueOf(s.getId()), null};
        } else if (c instanceof UserWordOfMouthFavour) {
            UserWordOfMouthFavour w = (UserWordOfMouthFavour) c;
            // Word-of-mouth entries have no thumbnail, so slot 2 is null and convert hides the
            // picture.
            return new String[]{w.getTitle(), w.getInputTime(), null, String.valueOf(w.getId()), w.getRemoteId()};
        } else if (c instanceof UserWordOfMouthHistory) {
            UserWordOfMouthHistory w = (UserWordOfMouthHistory) c;
            return new String[]{w.getTitle(), w.getInputTime(), null, String.valueOf(w.getId()), null};
        } else if (c instanceof UserArticleFavour) {
            UserArticleFavour a = (UserArticleFavour) c;
            return new String[]{a.getTitle(), a.getInputTime(), a.getThumb(), String.valueOf(a.getId()), a.getRemoteId()};
        }
        UserArticleHistory a = (UserArticleHistory) c;
        return new String[]{a.getTitle(), a.getInputTime(), a.getThumb(), String.valueOf(a.getId()), null};
    }

    @Override
    protected void convert(BaseViewHolder helper, Checkable item) {
        // Slots 3 and 4 hold ids and are not used for display.
        String[] r = row(item);
        helper.setText(R.id.tv_title, r[0]).setText(R.id.tv_sub, r[1]);
        helper.getView(R.id.iv_check).setSelected(item.isChecked());
        // Check visibility follows editMode, which setEditMode changes together with a full
        // rebind.
        helper.getView(R.id.iv_check).setVisibility(editMode ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_thumb).setVisibility(r[2] != null ? View.VISIBLE : View.GONE);
        // A picture is loaded only when a URL is present; with null the view is just hidden.
        if (r[2] != null) {
            ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv_thumb), r[2]);
        }
    }
}
