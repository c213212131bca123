/*
 * Sets up the greenDAO database layer for twelve DAO classes: it registers each one, creates or
 * drops all their tables, and opens sessions over a shared configuration map. Schema version 7
 * goes both to the open helpers and to AbstractDaoMaster, so the helper can compare it with the
 * version stored in the database file. OpenHelper creates all tables when the database is first
 * created, and DevOpenHelper adds an upgrade path that drops every table and recreates it,
 * discarding stored rows. Sessions come after construction, either through newDevSession or by
 * building a DaoMaster on an open database and calling newSession.
 */
package com.syratix.chechengwang.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.syratix.chechengwang.bean.db.AreaDao;

import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The same twelve DAOs appear in dropAllTables and in the constructor; a DAO left out of
        // this list gets no table when onCreate runs.
        CompareCarModelEntityDao.createTable(db, ifNotExists);
        AreaDao.createTable(db, ifNotExists);
        UserArticleFavourDao.createTable(db, ifNotExists);
        UserArticleHistoryDao.createTable(db, ifNotExists);
        UserArticleItemLogDao.createTable(db, ifNotExists);
        UserModelFavourDao.createTable(db, ifNotExists);
        UserModelHistoryDao.createTable(db, ifNotExists);
        UserSeriesFavourDao.createTable(db, ifNotExists);
        UserSeriesHistoryDao.createTable(db, ifNotExists);
        UserWordOfMouthFavourDao.createTable(db, ifNotExists);
        UserWordOfMouthHistoryDao.createTable(db, ifNotExists);
        WeMediaPublisherDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // The flag goes unchanged to every DAO; onUpgrade passes true.
        CompareCarModelEntityDao.dropTable(db, ifExists);
        AreaDao.dropTable(db, ifExists);
        UserArticleFavourDao.dropTable(db, ifExists);
        UserArticleHistoryDao.dropTable(db, ifExists);
        UserArticleItemLogDao.dropTable(db, ifExists);
        UserModelFavourDao.dropTable(db, ifExists);
        UserModelHistoryDao.dropTable(db, ifExists);
        UserSeriesFavourDao.dropTable(db, ifExists);
        UserSeriesHistoryDao.dropTable(db, ifExists);
        UserWordOfMouthFavourDao.dropTable(db, ifExists);
        UserWordOfMouthHistoryDao.dropTable(db, ifExists);
        WeMediaPublisherDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening the writable database runs the helper's onCreate or onUpgrade when needed, so
        // with DevOpenHelper a raised SCHEMA_VERSION wipes existing data at this point.
        org.greenrobot.greendao.database.Database writableDb = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(writableDb);
        return daoMaster.newSession();
    }

    /**
     * Calls {@link #createAllTables(org.greenrobot.greendao.database.Database, boolean)} in {@link OpenHelper#onCreate(org.greenrobot.greendao.database.Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Passing SCHEMA_VERSION here lets the helper detect that a stored database is older
            // and call onUpgrade.
            super(context, name, factory, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false fits because onCreate runs only for a new database, where none of the tables
            // exist yet.
            DaoMaster.createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping everything and then calling onCreate rebuilds every table at the current
            // schema, so all stored rows are lost, for example when a version 6 database is opened
            // with version 7.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Raising this value triggers onUpgrade on devices holding an older database.
     */
    public static final int SCHEMA_VERSION = 7;

    /**
     * Wraps the raw Android database in StandardDatabase and passes it to the other constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which both newSession methods hand to DaoSession; a DAO
        // not registered here is absent from sessions.
        registerDaoClass(CompareCarModelEntityDao.class);
        registerDaoClass(AreaDao.class);
        registerDaoClass(UserArticleFavourDao.class);
        registerDaoClass(UserArticleHistoryDao.class);
        registerDaoClass(UserArticleItemLogDao.class);
        registerDaoClass(UserModelFavourDao.class);
        registerDaoClass(UserModelHistoryDao.class);
        registerDaoClass(UserSeriesFavourDao.class);
        registerDaoClass(UserSeriesHistoryDao.class);
        registerDaoClass(UserWordOfMouthFavourDao.class);
        registerDaoClass(UserWordOfMouthHistoryDao.class);
        registerDaoClass(WeMediaPublisherDao.class);
    }

    @Override
    public DaoSession newSession() {
        // IdentityScopeType.Session is the default here, and newSession(type) lets the caller pick the type.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Like newSession() but with the identity scope chosen by the caller.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
