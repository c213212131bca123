/*
 * Robolectric checks of the greenDAO database "checheng-db" opened through DbOpenHelper. open
 * returns a new session on a writable database; oldDb deletes the file and rebuilds it by raw SQL
 * at a chosen schema version, so the next open runs DbOpenHelper's upgrade. loadCompareCars reads
 * compare cars newest insert time first, blocking on the Rx query. The checks cover compare car
 * insert, order, update and delete, an upgrade from version 6 that adds compare car columns, and
 * an upgrade from version 2 that keeps favour and publisher rows and fills new columns with
 * defaults.
 */
package com.syratix.chechengwang.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.syratix.chechengwang.bean.CompareCarModelEntity;
import com.syratix.chechengwang.bean.CompareCarModelEntityDao;
import com.syratix.chechengwang.bean.DaoMaster;
import com.syratix.chechengwang.bean.DaoSession;
import com.syratix.chechengwang.bean.UserArticleFavour;
import com.syratix.chechengwang.bean.WeMediaPublisher;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local "checheng-db" database, opened as App opens it: compare cars, and upgrades that keep rows. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private DaoSession open() {
        // Each call opens its own helper on the same file; a raw database built by oldDb must be
        // closed first so the helper reads its stored version.
        Database db = new DbOpenHelper(context, "checheng-db").getWritableDb();
        return new DaoMaster(db).newSession();
    }

    private SQLiteDatabase oldDb(int version, String... sql) {
        // Removing any earlier file leaves only the raw schema below; mkdirs covers a databases
        // folder not yet created.
        context.deleteDatabase("checheng-db");
        context.getDatabasePath("checheng-db").getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("checheng-db"), null);
        for (String s : sql) {
            db.execSQL(s);
        }
        // setVersion writes the SQLite user_version that the helper compares with its own to
        // decide on an upgrade.
        db.setVersion(version);
        return db;
    }

    /**
     * toBlocking().single() waits for the Rx query and fails unless it emits exactly one list.
     */
    private List<CompareCarModelEntity> loadCompareCars(DaoSession session) {
        // as CompareCarRepository.loadCompareCars
        return session.getCompareCarModelEntityDao().queryBuilder()
                .orderDesc(CompareCarModelEntityDao.Properties.InsertTime).rx().list().toBlocking().single();
    }

    @Test
    public void compareCarsAreAddedListedNewestFirstUpdatedAndDeleted() {
        DaoSession session = open();
        // Insert times 1000 and 2000 ms make id 12 the newer, so it sorts first.
        session.insertOrReplace(new CompareCarModelEntity(11, "A 1.6T", "Series A", true, new Date(1000)));
        session.insertOrReplace(new CompareCarModelEntity(12, "B 2.0T", "Series B", true, new Date(2000)));
        List<CompareCarModelEntity> cars = loadCompareCars(session);
        assertEquals(2, cars.size());
        assertEquals(12, cars.get(0).getId());
        assertEquals("Series A", cars.get(1).getSeriesName());

        cars.get(1).setSelected(false);
        // insertOrReplace on an existing key rewrites the row; clear empties the session's
        // identity cache so load reads the table instead of returning the same object.
        session.getCompareCarModelEntityDao().insertOrReplace(cars.get(1));
        session.clear();
        assertFalse(session.getCompareCarModelEntityDao().load(11L).isSelected());
        assertEquals(2, session.getCompareCarModelEntityDao().count());

        // deleteByKeyInTx removes both rows in one transaction, so the following read finds none.
        session.getCompareCarModelEntityDao().deleteByKeyInTx(Arrays.asList(11L, 12L));
        assertTrue(loadCompareCars(session).isEmpty());
    }

    @Test
    public void version6CompareCarsGetSelectedAndInsertTime() {
        SQLiteDatabase db = oldDb(6);
        // Creates every current table at version 6, with false meaning no IF NOT EXISTS, then
        // swaps the compare car table for one with only _id, NAME and SERIES_NAME.
        DaoMaster.createAllTables(new StandardDatabase(db), false);
        db.execSQL("DROP TABLE \"COMPARE_CAR_MODEL_ENTITY\"");
        db.execSQL("CREATE TABLE \"COMPARE_CAR_MODEL_ENTITY\" (\"_id\" INTEGER PRIMARY KEY NOT NULL ,\"NAME\" TEXT,\"SERIES_NAME\" TEXT)");
        db.execSQL("INSERT INTO COMPARE_CAR_MODEL_ENTITY (_id, NAME, SERIES_NAME) VALUES (?, ?, ?)", new Object[]{7, "C", "Series C"});
        db.close();

        // The columns added by the upgrade hold no value for the old row, which greenDAO reads as
        // false for the boolean and null for the date.
        DaoSession session = open();
        CompareCarModelEntity old = session.getCompareCarModelEntityDao().load(7L);
        assertEquals("Series C", old.getSeriesName());
        assertFalse(old.isSelected());
        assertNull(old.getInsertTime());
        session.insertOrReplace(new CompareCarModelEntity(8, "D", "Series D", true, new Date()));
        // SQLite orders NULL below any value, so in descending order the dated row 8 comes before
        // row 7 with its null insert time.
        assertEquals(8, loadCompareCars(session).get(0).getId());
    }

    @Test
    public void version2FavoursAndPublishersSurviveTheUpgradeTo7() {
        // Only the six version-2 tables exist; the compare car table appears only once the upgrade
        // creates it, as the last check shows.
        SQLiteDatabase db = oldDb(2,
                "CREATE TABLE \"USER_ARTICLE_FAVOUR\" (\"DATE\" INTEGER,\"_id\" INTEGER PRIMARY KEY NOT NULL ,\"TITLE\" TEXT,\"THUMB\" TEXT,\"INPUT_TIME\" TEXT,\"VIEW_TIMES\" TEXT,\"SHOW_TYPE\" INTEGER NOT NULL )",
                "CREATE TABLE \"USER_ARTICLE_HISTORY\" (\"DATE\" INTEGER,\"_id\" INTEGER PRIMARY KEY NOT NULL ,\"TITLE\" TEXT,\"THUMB\" TEXT,\"INPUT_TIME\" TEXT,\"VIEW_TIMES\" TEXT,\"SHOW_TYPE\" INTEGER NOT NULL )",
                "CREATE TABLE \"USER_MODEL_FAVOUR\" (\"DATE\" INTEGER,\"_id\" INTEGER PRIMARY KEY NOT NULL ,\"NAME\" TEXT,\"BRAND\" TEXT,\"THUMB\" TEXT,\"PRICE\" TEXT)",
                "CREATE TABLE \"USER_SERIES_FAVOUR\" (\"DATE\" INTEGER,\"_id\" INTEGER PRIMARY KEY NOT NULL ,\"NAME\" TEXT,\"THUMB\" TEXT,\"PRICE\" TEXT)",
                "CREATE TABLE \"USER_WORD_OF_MOUTH_FAVOUR\" (\"DATE\" INTEGER,\"_id\" INTEGER PRIMARY KEY NOT NULL ,\"TITLE\" TEXT,\"INPUT_TIME\" TEXT,\"VIEW_TIMES\" TEXT)",
                "CREATE TABLE \"WE_MEDIA_PUBLISHER\" (\"_id\" INTEGER PRIMARY KEY NOT NULL ,\"NAME\" TEXT,\"PIC\" TEXT,\"DATE\" INTEGER)");
        // SHOW_TYPE is NOT NULL and must be given; the other unnamed columns stay null.
        db.execSQL("INSERT INTO USER_ARTICLE_FAVOUR (_id, TITLE, SHOW_TYPE) VALUES (?, ?, ?)", new Object[]{5, "Old article", 2});
        db.execSQL("INSERT INTO WE_MEDIA_PUBLISHER (_id, NAME) VALUES (?, ?)", new Object[]{9, "Old publisher"});
        db.close();

        DaoSession session = open();
        UserArticleFavour favour = session.getUserArticleFavourDao().load(5L);
        assertEquals("Old article", favour.getTitle());
        assertEquals(2, favour.getShowType());
        // ART_TYPE, AUTHOR_ID and REMOTE_ID were not in the version-2 table; the upgrade fills
        // them with 1, "1" and "0".
        assertEquals(1, favour.getArtType());
        assertEquals("1", favour.getAuthorId());
        assertEquals("0", favour.getRemoteId());
        WeMediaPublisher publisher = session.getWeMediaPublisherDao().load(9L);
        assertEquals("Old publisher", publisher.getName());
        assertEquals("0", publisher.getSubId());
        // This constructor sets the new SUB_ID column, here "3", read back below.
        session.insertOrReplace(new WeMediaPublisher(10, "New publisher", "p.png", "3", new Date()));

        // Clearing before and after the update makes the final load read the stored AUTHOR_ID,
        // showing the column is writable and keeps the leading zeros of "0025".
        session.clear();
        favour.setAuthorId("0025");
        session.getUserArticleFavourDao().update(favour);
        session.clear();
        assertEquals("0025", session.getUserArticleFavourDao().load(5L).getAuthorId());
        assertEquals("3", session.getWeMediaPublisherDao().load(10L).getSubId());
        session.insertOrReplace(new CompareCarModelEntity(3, "E", "Series E", true, new Date()));
        assertEquals(1, loadCompareCars(session).size());
    }
}
