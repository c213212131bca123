/*
 * Keeps the user's favourites on the server and mirrors them in four local greenDAO tables:
 * articles, models, series and reviews. addFavour posts to the server, then fetches the whole
 * favourites list and stores it with saveFavourList. Deletes remove the local rows first and then
 * ask the server to delete by remote ids. Reads come only from the local tables, sorted newest
 * favourite first. Every server call carries the current user's uid through params.
 */
package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.contract.FavourContract;
import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.DaoSession;
import com.syratix.chechengwang.bean.FavourType;
import com.syratix.chechengwang.bean.UserArticleFavour;
import com.syratix.chechengwang.bean.UserArticleFavourDao;
import com.syratix.chechengwang.bean.UserModelFavour;
import com.syratix.chechengwang.bean.UserModelFavourDao;
import com.syratix.chechengwang.bean.UserSeriesFavour;
import com.syratix.chechengwang.bean.UserSeriesFavourDao;
import com.syratix.chechengwang.bean.UserWordOfMouthFavour;
import com.syratix.chechengwang.bean.UserWordOfMouthFavourDao;
import com.syratix.chechengwang.bean.response.AddFavourResp;
import com.syratix.chechengwang.bean.response.FavourListResp;
import com.syratix.chechengwang.network.ApiManager;
import com.syratix.chechengwang.network.BaseModel;
import com.syratix.chechengwang.network.RxHelper;
import com.syratix.chechengwang.network.RxSubscribe;
import com.syratix.chechengwang.util.DateUtils;

import org.greenrobot.greendao.AbstractDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The user's favourites in the four local favour tables, keyed by the favoured item's id; remoteId
 * holds the server's favourite id (colId).
 */
public class FavourManager implements FavourContract.FavourEditPresenter {
    /** The server's favour kinds, in FavourType order. */
    private static final String[] KINDS = {"car", "series", "reputation", "art"};


    /**
     * Parses a server favourite time with DateUtils.DATE_PATTERN in the device locale. A null or
     * unparseable text gives a null date rather than an error. Making a new formatter on each call
     * avoids sharing a SimpleDateFormat, which is not thread-safe.
     */
    private static Date date(String colTime) {
        try {
            return colTime == null ? null : new SimpleDateFormat(DateUtils.DATE_PATTERN, Locale.getDefault()).parse(colTime);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Stores the favourites list the server holds for the user; a missing list is skipped. */
    public void saveFavourList(FavourListResp resp) {
        // insertOrReplace keys each row on the item id, so storing the same list again overwrites
        // rows instead of duplicating them. Long.parseLong means every id must be numeric.
        DaoSession session = App.getInstance().getDaoSession();
        if (resp.getArticle() != null) {
            for (FavourListResp.ArtBean a : resp.getArticle()) {
                session.getUserArticleFavourDao().insertOrReplace(new UserArticleFavour(date(a.getColTime()), Long.parseLong(a.getId()),
                        a.getTitle(), a.getImgurl(), null, String.valueOf(a.getClick()), 0, a.getArtType(), null, a.getAuthorName(), a.getColId()));
            }
        }
        if (resp.getModel() != null) {
            for (FavourListResp.FavourCarModel m : resp.getModel()) {
                session.getUserModelFavourDao().insertOrReplace(new UserModelFavour(date(m.getColTime()), Long.parseLong(m.getId()),
                        m.getName(), m.getTypeName(), m.getImgurl(), m.getZhidaoPrice(), m.getColId()));
            }
        }
        if (resp.getSeries() != null) {
            for (FavourListResp.SeriesBean s : resp.getSeries()) {
                session.getUserSeriesFavourDao().insertOrReplace(new UserSeriesFavour(date(s.getColTime()), Long.parseLong(s.getId()),
                        s.getName(), s.getImgurl(), s.getZhidaoPrice(), s.getColId()));
            }
        }
        if (resp.getWordOfMouth() != null) {
            for (FavourListResp.ReputationBean r : resp.getWordOfMouth()) {
                session.getUserWordOfMouthFavourDao().insertOrReplace(new UserWordOfMouthFavour(date(r.getColTime()), Long.parseLong(r.getId()),
                        r.getTitle(), r.getAddtime(), r.getClick(), r.getColId()));
            }
        }
    }

    private static DaoSession session() {
        return App.getInstance().getDaoSession();
    }

    /**
     * Builds the request map: "uid" first, then kv read as key, value pairs. For example,
     * params("ids", "12,15") gives {uid=<current uid>, ids=12,15}. An odd number of kv entries
     * throws ArrayIndexOutOfBoundsException, and a "uid" key in kv replaces the user's uid.
     */
    private static HashMap<String, String> params(String... kv) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", UserService.getUser().getUid());
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /**
     * Favours an item on the server (fields: the shown values under the keys of FavourListResp, e.g.
     * "title", "imgurl"), then stores the user's whole favourites list again.
     */
    public Observable<FavourListResp> addFavour(FavourType type, String id, String... fields) {
        HashMap<String, String> map = params(fields);
        // type and id are put after fields, so they win over same-named entries in fields.
        // KINDS[type.ordinal()] ties the enum order to the array, so reordering FavourType changes
        // the kind sent.
        map.put("type", KINDS[type.ordinal()]);
        map.put("id", id);
        // The chain adds the favourite, fetches the whole list on success, stores it in doOnNext
        // and emits it. Nothing is stored unless the caller subscribes and both calls succeed.
        return ApiManager.getCommonService().addFavour(map).compose(RxHelper.<AddFavourResp>handleResult())
                .flatMap(new Func1<AddFavourResp, Observable<FavourListResp>>() {
                    @Override
                    public Observable<FavourListResp> call(AddFavourResp resp) {
                        return new UserService().getFavourList().compose(RxHelper.<FavourListResp>handleResult());
                    }
                }).doOnNext(new Action1<FavourListResp>() {
                    @Override
                    public void call(FavourListResp resp) {
                        saveFavourList(resp);
                    }
                });
    }

    /** Deletes the rows locally, then the server's favourites with those remote ids (bids). */
    private void delete(AbstractDao<?, Long> dao, Iterable<Long> ids, Iterable<String> bids) {
        // The local rows are deleted first, without waiting for the server. ids are local keys,
        // while bids are the server's favourite ids.
        dao.deleteByKeyInTx(ids);
        StringBuilder b = new StringBuilder();
        // Joins bids with commas and no leading comma: ["12", "15"] gives "12,15", and no bids
        // give "".
        for (String bid : bids) {
            b.append(b.length() == 0 ? "" : ",").append(bid);
        }
        // The callbacks are empty, so the server's answer is not passed back to the caller.
        ApiManager.getCommonService().deleteFavour(params("ids", b.toString())).compose(RxHelper.handleNoDataResult())
                .subscribe(new RxSubscribe<BaseModel>() {
                    @Override
                    protected void _onNext(BaseModel model) {
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /** Each call names its favour kind itself; there is no kind to select. */
    @Override
    public void selectType(String id) {
    }

    @Override
    public void deleteArticleFavours(Iterable<Long> ids, Iterable<String> bids) {
        // Each of the four delete methods only picks its table; the shared work is in delete.
        delete(session().getUserArticleFavourDao(), ids, bids);
    }

    @Override
    public void deleteModelFavours(Iterable<Long> ids, Iterable<String> bids) {
        delete(session().getUserModelFavourDao(), ids, bids);
    }

    @Override
    public void deleteSeriesFavours(Iterable<Long> ids, Iterable<String> bids) {
        delete(session().getUserSeriesFavourDao(), ids, bids);
    }

    @Override
    public void deleteWordOfMouthFavours(Iterable<Long> ids, Iterable<String> bids) {
        delete(session().getUserWordOfMouthFavourDao(), ids, bids);
    }

    @Override
    public Observable<List<UserArticleFavour>> getArticleFavours() {
        // The query runs when this method is called, and Observable.just emits that list on
        // subscribe. Rows are sorted by favourite date, newest first.
        return Observable.just(session().getUserArticleFavourDao().queryBuilder().orderDesc(UserArticleFavourDao.Properties.Date).list());
    }

    @Override
    public Observable<UserArticleFavour> getArticleFavour(Long id) {
        // load returns null for an unknown id, and that null is what gets emitted.
        return Observable.just(session().getUserArticleFavourDao().load(id));
    }

    @Override
    public Observable<List<UserSeriesFavour>> getSeriesFavours() {
        return Observable.just(session().getUserSeriesFavourDao().queryBuilder().orderDesc(UserSeriesFavourDao.Properties.Date).list());
    }

    @Override
    public Observable<UserSeriesFavour> getSeriesFavour(Long id) {
        return Observable.just(session().getUserSeriesFavourDao().load(id));
    }

    @Override
    public Observable<List<UserModelFavour>> getModelFavours() {
        return Observable.just(session().getUserModelFavourDao().queryBuilder().orderDesc(UserModelFavourDao.Properties.Date).list());
    }

    @Override
    public Observable<UserModelFavour> getModelFavour(Long id) {
        return Observable.just(session().getUserModelFavourDao().load(id));
    }

    @Override
    public Observable<List<UserWordOfMouthFavour>> getWordOfMouthFavours() {
        return Observable.just(session().getUserWordOfMouthFavourDao().queryBuilder().orderDesc(UserWordOfMouthFavourDao.Properties.Date).list());
    }
}
