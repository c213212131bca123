/*
 * Picks the target activity from the row's runtime type, pairing each favour class with its
 * history class, and passes the row's id under the key that page is given.
 */
package com.syratix.chechengwang.view.fragment;

import android.content.Context;
import android.content.Intent;

import com.syratix.chechengwang.bean.Checkable;
import com.syratix.chechengwang.bean.UserModelFavour;
import com.syratix.chechengwang.bean.UserModelHistory;
import com.syratix.chechengwang.bean.UserSeriesFavour;
import com.syratix.chechengwang.bean.UserSeriesHistory;
import com.syratix.chechengwang.bean.UserWordOfMouthFavour;
import com.syratix.chechengwang.bean.UserWordOfMouthHistory;
import com.syratix.chechengwang.view.activity.CarModelActivity;
import com.syratix.chechengwang.view.activity.CarSeriesActivity;
import com.syratix.chechengwang.view.activity.NormalDetailActivity;
import com.syratix.chechengwang.view.activity.WordOfMouthDetailActivity;
import com.syratix.chechengwang.view.adapter.ContentListAdapter;

/**
 * Opens a favour or history row: model, series, review or article page, with the extras they read.
 */
public class ContentOpener implements ContentListAdapter.Opener {
    @Override
    public void open(Context context, Checkable item) {
        // Any Checkable outside the six listed classes falls through to NormalDetailActivity.
        Class<?> page = item instanceof UserModelFavour || item instanceof UserModelHistory ? CarModelActivity.class
                : item instanceof UserSeriesFavour || item instanceof UserSeriesHistory ? CarSeriesActivity.class
                : item instanceof UserWordOfMouthFavour || item instanceof UserWordOfMouthHistory
                ? WordOfMouthDetailActivity.class : NormalDetailActivity.class;
        Intent intent = new Intent(context, page);
        // The review page gets the id under "PARAM_WOM_ID" and the other pages get it under "id".
        // The value is element 3 of the array that ContentListAdapter.row builds for the item.
        intent.putExtra(page == WordOfMouthDetailActivity.class ? "PARAM_WOM_ID" : "id", ContentListAdapter.row(item)[3]);
        context.startActivity(intent);
    }
}
