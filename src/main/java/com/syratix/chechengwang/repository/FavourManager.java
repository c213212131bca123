package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.base.App;
import com.syratix.chechengwang.bean.DaoSession;
import com.syratix.chechengwang.bean.UserArticleFavour;
import com.syratix.chechengwang.bean.UserModelFavour;
import com.syratix.chechengwang.bean.UserSeriesFavour;
import com.syratix.chechengwang.bean.UserWordOfMouthFavour;
import com.syratix.chechengwang.bean.response.FavourListResp;
import com.syratix.chechengwang.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The user's favourites in the four local favour tables, keyed by the favoured item's id; remoteId
 * holds the server's favourite id (colId).
 */
public class FavourManager {

    private static Date date(String colTime) {
        try {
            return colTime == null ? null : new SimpleDateFormat(DateUtils.DATE_PATTERN, Locale.getDefault()).parse(colTime);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Stores the favourites list the server holds for the user; a missing list is skipped. */
    public void saveFavourList(FavourListResp resp) {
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
}
