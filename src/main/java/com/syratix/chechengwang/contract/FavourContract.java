/*
 * Declares saved favourites over four kinds of item: articles, car series, car models and
 * word-of-mouth entries. A data-source interface returns rx Observables for each kind as a list
 * and, for all but word of mouth, singly by Long id; both the edit presenter and the model extend
 * it, and the edit presenter adds deletion per kind. A separate type presenter switches FavourType
 * tabs, loads, refreshes and pages the list, opens an entry by position and toggles edit mode,
 * which the view reflects.
 */
package com.syratix.chechengwang.contract;

import android.content.Context;

import com.syratix.chechengwang.bean.FavourType;
import com.syratix.chechengwang.bean.UserArticleFavour;
import com.syratix.chechengwang.bean.UserModelFavour;
import com.syratix.chechengwang.bean.UserSeriesFavour;
import com.syratix.chechengwang.bean.UserWordOfMouthFavour;
import com.syratix.chechengwang.view.adapter.ContentListAdapter;

import java.util.List;

import rx.Observable;

public interface FavourContract {
    interface FavourView {
        void setAdapter(ContentListAdapter adapter);

        void showEmpty();

        void showMessage(String message);

        void setEditMode(boolean isEditable);

        void updateSelection(boolean isSelect, int position);

        void refreshList();
    }

    interface FavourTypePresenter {
        void switchType(FavourType type);

        void loadFavours();

        void refresh();

        void openFavourDetail(Context context, int position);

        void loadMore();

        void toggleEdit();
    }

    interface FavourDataSource {
        Observable<List<UserArticleFavour>> getArticleFavours();

        Observable<UserArticleFavour> getArticleFavour(Long id);

        Observable<List<UserSeriesFavour>> getSeriesFavours();

        Observable<UserSeriesFavour> getSeriesFavour(Long id);

        Observable<List<UserModelFavour>> getModelFavours();

        Observable<UserModelFavour> getModelFavour(Long id);

        Observable<List<UserWordOfMouthFavour>> getWordOfMouthFavours();
    }

    interface FavourEditPresenter extends FavourDataSource {
        void selectType(String id);

        /**
         * Each delete takes Long ids and String bids as two separate Iterables.
         */
        void deleteArticleFavours(Iterable<Long> ids,Iterable<String> bids);

        void deleteModelFavours(Iterable<Long> ids, Iterable<String> bids);

        void deleteSeriesFavours(Iterable<Long> ids, Iterable<String> bids);

        void deleteWordOfMouthFavours(Iterable<Long> ids, Iterable<String> bids);

    }

    /**
     * Adds no methods; it reuses FavourDataSource under a model name.
     */
    interface FavourModel extends FavourDataSource {

    }
}
