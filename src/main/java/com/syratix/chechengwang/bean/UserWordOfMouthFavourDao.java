/*
 * Maps UserWordOfMouthFavour objects to and from rows of a six-column SQLite table through
 * greenDAO's AbstractDao, keyed by the primitive long id stored in the _id column. createTable and
 * dropTable manage the schema, the bindValues methods copy an entity into an insert or update
 * statement, and readEntity and readKey read a cursor row back. Column positions must match in
 * four places: Properties, the CREATE TABLE text, the bind indexes (ordinal plus one) and the
 * cursor offsets. Changing one order without the others would shift values into the wrong fields.
 */
package com.syratix.chechengwang.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "USER_WORD_OF_MOUTH_FAVOUR".
 */
public class UserWordOfMouthFavourDao extends AbstractDao<UserWordOfMouthFavour, Long> {

    /**
     * This is the same table name that createTable and dropTable quote in their SQL, so keep all
     * three in step.
     */
    public static final String TABLENAME = "USER_WORD_OF_MOUTH_FAVOUR";

    /**
     * Properties of entity UserWordOfMouthFavour, for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the column positions that readEntity adds to its cursor offset. Date
         * comes first, so the primary key sits at ordinal 1, not 0.
         */
        public final static Property Date = new Property(0, Date.class, "date", false, "DATE");
        public final static Property Id = new Property(1, long.class, "id", true, "_id");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property InputTime = new Property(3, String.class, "inputTime", false, "INPUT_TIME");
        public final static Property ViewTimes = new Property(4, String.class, "viewTimes", false, "VIEW_TIMES");
        public final static Property RemoteId = new Property(5, String.class, "remoteId", false, "REMOTE_ID");
    }


    public UserWordOfMouthFavourDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public UserWordOfMouthFavourDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_WORD_OF_MOUTH_FAVOUR\" (" +
                "\"DATE\" INTEGER," + // 0: date
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"INPUT_TIME\" TEXT," + // 3: inputTime
                "\"VIEW_TIMES\" TEXT," + // 4: viewTimes
                "\"REMOTE_ID\" TEXT);"); // 5: remoteId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_WORD_OF_MOUTH_FAVOUR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserWordOfMouthFavour entity) {
        stmt.clearBindings();
 
        // The date is stored as epoch milliseconds in the INTEGER column. A null date, like every
        // null field below, is left unbound, and after clearBindings an unbound parameter is
        // written as SQL NULL.
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(1, date.getTime());
        }
        // The id is a primitive long, so it is always bound and the row is written with the
        // entity's own _id value.
        stmt.bindLong(2, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String inputTime = entity.getInputTime();
        if (inputTime != null) {
            stmt.bindString(4, inputTime);
        }
 
        String viewTimes = entity.getViewTimes();
        if (viewTimes != null) {
            stmt.bindString(5, viewTimes);
        }
 
        String remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindString(6, remoteId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserWordOfMouthFavour entity) {
        // This makes the same bindings as the SQLiteStatement overload, for greenDAO's
        // DatabaseStatement wrapper, so the two must be changed together.
        stmt.clearBindings();
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(1, date.getTime());
        }
        stmt.bindLong(2, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String inputTime = entity.getInputTime();
        if (inputTime != null) {
            stmt.bindString(4, inputTime);
        }
 
        String viewTimes = entity.getViewTimes();
        if (viewTimes != null) {
            stmt.bindString(5, viewTimes);
        }
 
        String remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindString(6, remoteId);
        }
    }

    @Override
    public Long getKey(UserWordOfMouthFavour entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserWordOfMouthFavour entity) {
        // This always throws, because the key is a primitive long with no null state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public UserWordOfMouthFavour readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus ordinal, e.g. with offset 0 the date is column 0 and
        // id is column 1. A stored DATE of 0 becomes new Date(0), while SQL NULL gives a null
        // Date.
        UserWordOfMouthFavour entity = new UserWordOfMouthFavour(
            cursor.isNull(offset + 0) ? null : new Date(cursor.getLong(offset + 0)), // date
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inputTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // viewTimes
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // remoteId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserWordOfMouthFavour entity, int offset) {
        // This fills an existing object in place with the same column mapping as the constructing
        // readEntity, overwriting every field including the id.
        entity.setDate(cursor.isNull(offset + 0) ? null : new Date(cursor.getLong(offset + 0)));
        entity.setId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInputTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setViewTimes(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemoteId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserWordOfMouthFavour entity, long rowId) {
        // For an INTEGER PRIMARY KEY column SQLite's rowid is the _id value, so copying rowId
        // keeps the entity's id equal to the inserted row's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset plus 1 because DATE precedes _id in the column order.
        return cursor.getLong(offset + 1);
    }    
}
