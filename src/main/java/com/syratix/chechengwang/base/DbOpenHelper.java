/*
 * greenDAO open helper that migrates the schema step by step. onUpgrade switches on oldVersion,
 * and its cases fall through until the break in case 6. An upgrade from version n therefore
 * applies every step from n onward. createAllTables(db, true) only creates tables that do not
 * exist yet. Any old version outside 1 to 6 drops every table and rebuilds the schema, which loses
 * the stored data.
 */
package com.syratix.chechengwang.base;

import android.content.Context;
import android.database.Cursor;

import com.socks.library.KLog;
import com.syratix.chechengwang.bean.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class DbOpenHelper extends DaoMaster.OpenHelper {


    /**
     * Each %s is filled with a table name. A NOT NULL column needs a default so existing rows get
     * a value when it is added.
     */
    String sqlArtType = "ALTER TABLE  \"%s\" ADD COLUMN ART_TYPE INTEGER NOT NULL default 1; ";
    String sqlAuthorId = "ALTER TABLE  \"%s\" ADD COLUMN AUTHOR_ID TEXT NOT NULL default '1'; ";
    String sqlAuthorName = "ALTER TABLE  \"%s\" ADD COLUMN AUTHOR_NAME varchar NOT NULL default '示例媒体'; ";
    String sqlSubId = "ALTER TABLE  \"%s\" ADD COLUMN SUB_ID varchar NOT NULL default '0'; ";
    String sqlRemoteId = "ALTER TABLE  \"%s\" ADD COLUMN REMOTE_ID varchar NOT NULL default '0'; ";
    String sqlSelected = "ALTER TABLE  \"%s\" ADD COLUMN SELECTED INTEGER NOT NULL default '0'; ";
    /**
     * Unlike the others, this column is nullable and has no default, so existing rows get NULL.
     */
    String sqlInsertTime = "ALTER TABLE  \"%s\" ADD COLUMN INSERT_TIME INTEGER  ";

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }


    private void addSubIdToPublisher(Database db) {
        db.execSQL(String.format(sqlSubId, "WE_MEDIA_PUBLISHER"));
    }


    private void addArtTypeColumn(Database db, String tableName) {
        db.execSQL(String.format(sqlArtType, tableName));
    }

    private void addAuthorIdColumn(Database db, String tableName) {
        db.execSQL(String.format(sqlAuthorId, tableName));
    }

    private void addAuthorNameColumn(Database db, String tableName) {
        db.execSQL(String.format(sqlAuthorName, tableName));
    }

    private void addRemoteIdColumn(Database db, String tableName) {
        db.execSQL(String.format(sqlRemoteId, tableName));

    }

    /**
     * The hasColumn guard keeps a repeated add from failing with a duplicate-column error.
     */
    private void addSelectedColumn(Database db, String tableName) {
        if (!hasColumn(db, tableName, "SELECTED")) {
            db.execSQL(String.format(sqlSelected, tableName));
        }
    }

    private void addInsertTimeColumn(Database db, String tableName) {
        if (!hasColumn(db, tableName, "INSERT_TIME")) {
            db.execSQL(String.format(sqlInsertTime, tableName));
        }
    }

    /**
     * LIMIT 0 returns no rows, but the cursor still lists the column names. getColumnIndex gives
     * -1 for a column that is absent. The cursor is closed even if the lookup throws.
     */
    private boolean hasColumn(Database db, String tableName, String column) {
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM \"%s\" LIMIT 0", tableName), null);
        try {
            return cursor.getColumnIndex(column) >= 0;
        } finally {
            cursor.close();
        }
    }


    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only the default branch actually drops tables. The known versions migrate in place.
        KLog.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // Example: oldVersion 3 adds AUTHOR_NAME, runs case 4's createAllTables, applies the case
        // 5 columns, then adds SELECTED and INSERT_TIME before the break.
        switch (oldVersion) {
            case 1:
                DaoMaster.createAllTables(db, true);
            case 2:
                addArtTypeColumn(db, "USER_ARTICLE_FAVOUR");
                addAuthorIdColumn(db, "USER_ARTICLE_FAVOUR");

                addArtTypeColumn(db, "USER_ARTICLE_HISTORY");
                addAuthorIdColumn(db, "USER_ARTICLE_HISTORY");
                // Creates any tables new in this step after the columns are added to the existing
                // ones.
                DaoMaster.createAllTables(db, true);
            case 3:
                addAuthorNameColumn(db, "USER_ARTICLE_FAVOUR");
                addAuthorNameColumn(db, "USER_ARTICLE_HISTORY");

            case 4:
                DaoMaster.createAllTables(db, true);

            case 5:
                addSubIdToPublisher(db);
                addRemoteIdColumn(db, "USER_ARTICLE_FAVOUR");
                addRemoteIdColumn(db, "USER_MODEL_FAVOUR");
                addRemoteIdColumn(db, "USER_SERIES_FAVOUR");
                addRemoteIdColumn(db, "USER_WORD_OF_MOUTH_FAVOUR");
                DaoMaster.createAllTables(db, true);
            case 6:
                // From version 5 or older, createAllTables above has just made this table with both columns.
                addSelectedColumn(db, "COMPARE_CAR_MODEL_ENTITY");
                addInsertTimeColumn(db, "COMPARE_CAR_MODEL_ENTITY");
                break;
            // Covers oldVersion 0 or any value above 6.
            default:
                DaoMaster.dropAllTables(db, true);
                onCreate(db);
        }
    }
}
