/*
 * Maps UserWordOfMouthHistory objects to and from a five-column SQLite table through greenDAO's
 * AbstractDao, keyed by the primitive long id in _id. Its layout is that of the favour table
 * handled by UserWordOfMouthFavourDao, without the REMOTE_ID column. createTable and dropTable
 * manage the schema, bindValues fills insert and update statements, and readEntity and readKey
 * rebuild entities from cursor rows. The Properties ordinals, the CREATE TABLE order, the bind
 * indexes (ordinal plus one) and the cursor offsets must all match.
 */
package com.syratix.chechengwang.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "USER_WORD_OF_MOUTH_HISTORY".
 */
public class UserWordOfMouthHistoryDao extends AbstractDao<UserWordOfMouthHistory, Long> {

    public static final String TABLENAME = "USER_WORD_OF_MOUTH_HISTORY";

    /**
     * Properties of entity UserWordOfMouthHistory, for referencing column names.
     */
    public static class Properties {
        /**
         * DATE is ordinal 0 and the key _id is ordinal 1, and readEntity and readKey depend on
         * this order.
         */
        public final static Property Date = new Property(0, Date.class, "date", false, "DATE");
        public final static Property Id = new Property(1, long.class, "id", true, "_id");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property InputTime = new Property(3, String.class, "inputTime", false, "INPUT_TIME");
        public final static Property ViewTimes = new Property(4, String.class, "viewTimes", false, "VIEW_TIMES");
    }


    public UserWordOfMouthHistoryDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public UserWordOfMouthHistoryDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // IF NOT EXISTS is prepended only when asked, so repeated setup can skip an existing table
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_WORD_OF_MOUTH_HISTORY\" (" +
                "\"DATE\" INTEGER," + // 0: date
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"INPUT_TIME\" TEXT," + // 3: inputTime
                "\"VIEW_TIMES\" TEXT);"); // 4: viewTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_WORD_OF_MOUTH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserWordOfMouthHistory entity) {
        stmt.clearBindings();
 
        // The bind index is ordinal plus one, so DATE is parameter 1. The date goes in as epoch
        // milliseconds, and a null leaves the parameter unbound, which SQLite writes as NULL after
        // clearBindings.
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(1, date.getTime());
        }
        // The id is always bound because a primitive long cannot be null, so the entity's id value
        // is written as given.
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
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserWordOfMouthHistory entity) {
        // This mirrors the SQLiteStatement overload for the DatabaseStatement wrapper, and the two
        // must stay identical.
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
    }

    @Override
    public Long getKey(UserWordOfMouthHistory entity) {
        // Returns the id boxed as a Long, or null only when the entity itself is null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserWordOfMouthHistory entity) {
        // This always throws, so callers cannot use it to test whether an entity has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public UserWordOfMouthHistory readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, e.g. offset 2 puts DATE at column 2 and
        // _id at column 3. The id is read without a null check because _id is declared NOT NULL,
        // while every other column maps NULL to null.
        UserWordOfMouthHistory entity = new UserWordOfMouthHistory(
            cursor.isNull(offset + 0) ? null : new Date(cursor.getLong(offset + 0)), // date
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inputTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // viewTimes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserWordOfMouthHistory entity, int offset) {
        entity.setDate(cursor.isNull(offset + 0) ? null : new Date(cursor.getLong(offset + 0)));
        entity.setId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInputTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setViewTimes(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserWordOfMouthHistory entity, long rowId) {
        // rowId is the SQLite rowid, which equals _id for an INTEGER PRIMARY KEY, so the entity
        // ends up holding the stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset plus 1 because _id is the second column.
        return cursor.getLong(offset + 1);
    }    
}
