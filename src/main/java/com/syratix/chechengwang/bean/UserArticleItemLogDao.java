/*
 * Persists UserArticleItemLog objects in the two-column USER_ARTICLE_ITEM_LOG table through
 * greenDAO's AbstractDao, with the id as key and title as the only other column. Here _id comes
 * first, so key reads use offset + 0, unlike the article tables, where it is second. createTable,
 * both bindValues bodies and both readEntity bodies share this two-column order.
 */
package com.syratix.chechengwang.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "USER_ARTICLE_ITEM_LOG".
*/
public class UserArticleItemLogDao extends AbstractDao<UserArticleItemLog, Long> {

    public static final String TABLENAME = "USER_ARTICLE_ITEM_LOG";

    /**
     * Properties of entity UserArticleItemLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag: this column is bound at parameter 1 and read at
         * offset + 0.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    }


    public UserArticleItemLogDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public UserArticleItemLogDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY makes it SQLite's rowid; TITLE is the only nullable column.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ARTICLE_ITEM_LOG\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT);"); // 1: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ARTICLE_ITEM_LOG\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserArticleItemLog entity) {
        // Clears old parameters so that a null title is stored as NULL instead of the previous
        // row's title.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserArticleItemLog entity) {
        // Makes the same two bindings on the DatabaseStatement wrapper; keep it in step with the
        // method above.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserArticleItemLog entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserArticleItemLog entity) {
        // Always throws UnsupportedOperationException, whatever entity is passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public UserArticleItemLog readEntity(Cursor cursor, int offset) {
        // With offset 2, the id comes from column 2 and the title from column 3; a NULL title
        // stays null.
        UserArticleItemLog entity = new UserArticleItemLog(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // title
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserArticleItemLog entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserArticleItemLog entity, long rowId) {
        // Stores the rowId from the insert as the entity's id and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0 because _id is this table's first column.
        return cursor.getLong(offset + 0);
    }    
    
}
