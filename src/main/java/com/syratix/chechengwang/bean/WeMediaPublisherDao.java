/*
 * Maps WeMediaPublisher objects to and from a five-column SQLite table through greenDAO's
 * AbstractDao, keyed by the primitive long id. Unlike the word-of-mouth DAOs, _id is the first
 * column and DATE the last, so the key is ordinal 0, bind parameter 1 and cursor column offset +
 * 0. createTable and dropTable manage the schema, bindValues fills statements, and readEntity and
 * readKey rebuild entities. The Properties order, table order, bind indexes and cursor offsets
 * must stay aligned.
 */
package com.syratix.chechengwang.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "WE_MEDIA_PUBLISHER".
 */
public class WeMediaPublisherDao extends AbstractDao<WeMediaPublisher, Long> {

    public static final String TABLENAME = "WE_MEDIA_PUBLISHER";

    /**
     * Properties of entity WeMediaPublisher, for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 makes the primary key the first column, which readKey and both readEntity
         * methods rely on.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property SubId = new Property(3, String.class, "subId", false, "SUB_ID");
        /**
         * The date is stored as INTEGER epoch milliseconds, not as text.
         */
        public final static Property Date = new Property(4, Date.class, "date", false, "DATE");
    }


    public WeMediaPublisherDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public WeMediaPublisherDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it, creating an existing
        // table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WE_MEDIA_PUBLISHER\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PIC\" TEXT," + // 2: pic
                "\"SUB_ID\" TEXT," + // 3: subId
                "\"DATE\" INTEGER);"); // 4: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WE_MEDIA_PUBLISHER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeMediaPublisher entity) {
        stmt.clearBindings();
 
        // The primitive id is always bound as parameter 1. The nullable fields after it are left
        // unbound when null, and therefore stored as NULL.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
 
        String subId = entity.getSubId();
        if (subId != null) {
            stmt.bindString(4, subId);
        }
 
        // Date.getTime gives milliseconds since the epoch, e.g. a date one second after the epoch
        // binds 1000.
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date.getTime());
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeMediaPublisher entity) {
        // This mirrors the SQLiteStatement overload for the DatabaseStatement wrapper, so any
        // column change must be made in both.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
 
        String subId = entity.getSubId();
        if (subId != null) {
            stmt.bindString(4, subId);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date.getTime());
        }
    }

    @Override
    public Long getKey(WeMediaPublisher entity) {
        // Returns the id boxed as a Long, or null only for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeMediaPublisher entity) {
        // This always throws, because the key is a primitive long with no null state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public WeMediaPublisher readEntity(Cursor cursor, int offset) {
        // Column offset + 0 is the id and offset + 4 is the date. A NULL DATE becomes a null Date,
        // while a stored 0 becomes new Date(0).
        WeMediaPublisher entity = new WeMediaPublisher(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pic
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subId
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeMediaPublisher entity, int offset) {
        // This overwrites the id and every other field of the given object, so any unsaved changes
        // to it are lost.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WeMediaPublisher entity, long rowId) {
        // For an INTEGER PRIMARY KEY the SQLite rowid is the _id, so this keeps the entity's id
        // equal to the stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset plus 0 because _id is the first column here, unlike the
        // word-of-mouth tables, where it is read at offset plus 1.
        return cursor.getLong(offset + 0);
    }    
}
