/*
 * Shows one type of favourites in an adapter it owns, and lets the user open them or, in edit
 * mode, tick and delete them. The type set by switchType picks both the load source and the delete
 * call, so switchType must come before loadFavours and deleteSelected for a new tab. The edit
 * presenter supplies each type's favours as an Observable and performs the deletes.
 */
package com.syratix.chechengwang.presenter;

import android.content.Context;

import com.syratix.chechengwang.contract.FavourContract;
import com.syratix.chechengwang.bean.Checkable;
import com.syratix.chechengwang.bean.FavourType;
import com.syratix.chechengwang.view.adapter.ContentListAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * One favourites tab: the favours of its type from the edit presenter (FavourManager), edit-mode
 * selection, and deleting the selected favours.
 */
public class FavourPresenterImpl implements FavourContract.FavourTypePresenter {
    private final FavourContract.FavourView view;
    private final FavourContract.FavourEditPresenter model;
    private final ContentListAdapter.Opener opener;
    /**
     * The one adapter handed to the view in the constructor; each load replaces its data.
     */
    private final ContentListAdapter adapter = new ContentListAdapter(new ArrayList<Checkable>());
    private FavourType type = FavourType.CAR_MODEL;

    public FavourPresenterImpl(FavourContract.FavourView view, FavourContract.FavourEditPresenter model, ContentListAdapter.Opener opener) {
        this.view = view;
        this.model = model;
        this.opener = opener;
        view.setAdapter(adapter);
    }

    private Observable<? extends List<? extends Checkable>> favours() {
        // Any type other than the first three falls through to articles.
        switch (type) {
            case CAR_MODEL:
                return model.getModelFavours();
            case CAR_SERIES:
                return model.getSeriesFavours();
            case WORLD_OF_MOUTH:
                return model.getWordOfMouthFavours();
            default:
                return model.getArticleFavours();
        }
    }

    @Override
    public void switchType(FavourType type) {
        this.type = type;
    }

    @Override
    public void loadFavours() {
        // The subscription is not kept, so nothing cancels it when the screen goes.
        favours().subscribe(new Action1<List<? extends Checkable>>() {
            @Override
            public void call(List<? extends Checkable> list) {
                // Copied into a new list because the adapter takes a list of Checkable and the
                // source list has a wildcard type.
                adapter.setNewData(new ArrayList<Checkable>(list));
                // An empty result shows the empty state and still refreshes the list, so the old
                // rows vanish.
                if (list.isEmpty()) {
                    view.showEmpty();
                }
                view.refreshList();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                view.showMessage(e.getMessage());
            }
        });
    }

    @Override
    public void refresh() {
        loadFavours();
    }

    @Override
    public void openFavourDetail(Context context, int position) {
        Checkable item = adapter.getItem(position);
        // In edit mode a tap flips the tick and reports the new state with its position; otherwise
        // the opener shows the item.
        if (adapter.isEditMode()) {
            item.setChecked(!item.isChecked());
            view.updateSelection(item.isChecked(), position);
        } else {
            opener.open(context, item);
        }
    }

    /** The favourites are local and load whole; there is no further page. */
    @Override
    public void loadMore() {
    }

    @Override
    public void toggleEdit() {
        // The view is given the opposite of the adapter's current mode.
        view.setEditMode(!adapter.isEditMode());
    }

    /** Deletes the selected favours (locally and on the server), then leaves edit mode. */
    public void deleteSelected() {
        List<Long> ids = new ArrayList<>();
        List<String> bids = new ArrayList<>();
        for (Checkable c : adapter.getData()) {
            if (c.isChecked()) {
                // The adapter's row for an item holds the local id at index 3, parsed to a Long so
                // it must be numeric text, and the server id at index 4.
                String[] row = ContentListAdapter.row(c);
                ids.add(Long.valueOf(row[3]));
                bids.add(row[4]);
            }
        }
        switch (type) {
            case CAR_MODEL:
                model.deleteModelFavours(ids, bids);
                break;
            case CAR_SERIES:
                model.deleteSeriesFavours(ids, bids);
                break;
            case WORLD_OF_MOUTH:
                model.deleteWordOfMouthFavours(ids, bids);
                break;
            default:
                model.deleteArticleFavours(ids, bids);
        }
        // With nothing ticked the delete still runs with empty lists; afterwards edit mode is left
        // and the list reloaded.
        view.setEditMode(false);
        loadFavours();
    }
}
