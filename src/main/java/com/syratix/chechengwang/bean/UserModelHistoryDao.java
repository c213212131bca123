/*
 * Maps UserModelHistory to the SQLite table USER_MODEL_HISTORY with six columns, DATE before the
 * primary key "_id". Ordinals 0 to 5 give column positions and cursor offsets, and bind indexes
 * are each ordinal plus one. The checked flag inherited from Checkable is never bound or read. A
 * fresh readEntity therefore yields an unchecked entity, while reading into an existing instance
 * keeps its flag.
 */
package com.syratix.chechengwang.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "USER_MODEL_HISTORY".
 */
public class UserModelHistoryDao extends AbstractDao<UserModelHistory, Long> {

    public static final String TABLENAME = "USER_MODEL_HISTORY";

    /**
     * Properties of entity UserModelHistory, for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is DATE, which shifts the key to ordinal 1.
         */
        public final static Property Date = new Property(0, Date.class, "date", false, "DATE");
        /**
         * Primary key at ordinal 1: bound as parameter 2 and read at offset + 1.
         */
        public final static Property Id = new Property(1, long.class, "id", true, "_id");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Brand = new Property(3, String.class, "brand", false, "BRAND");
        public final static Property Thumb = new Property(4, String.class, "thumb", false, "THUMB");
        public final static Property Price = new Property(5, String.class, "price", false, "PRICE");
    }


    public UserModelHistoryDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public UserModelHistoryDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With true, creating an existing table is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes "_id" the rowid, so an insert's row id becomes the key.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MODEL_HISTORY\" (" +
                "\"DATE\" INTEGER," + // 0: date
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"BRAND\" TEXT," + // 3: brand
                "\"THUMB\" TEXT," + // 4: thumb
                "\"PRICE\" TEXT);"); // 5: price
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails in SQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MODEL_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserModelHistory entity) {
        // Clearing first means a null field, which is skipped below, is written as NULL rather
        // than a value left from an earlier entity.
        stmt.clearBindings();
 
        Date date = entity.getDate();
        if (date != null) {
            // Milliseconds of the date; a null date leaves parameter 1 as NULL.
            stmt.bindLong(1, date.getTime());
        }
        // The primitive id is always bound, 0 when never set.
        stmt.bindLong(2, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(4, brand);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(5, thumb);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            // Last parameter, 6, for ordinal 5; there is no seventh column here.
            stmt.bindString(6, price);
        }
    }

    /**
     * Same binding as above, through greenDAO's DatabaseStatement wrapper.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserModelHistory entity) {
        stmt.clearBindings();
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(1, date.getTime());
        }
        stmt.bindLong(2, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(4, brand);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(5, thumb);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }
    }

    @Override
    public Long getKey(UserModelHistory entity) {
        // A null entity gives a null key; otherwise the id, boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserModelHistory entity) {
        // Throws on every call; id is a primitive long, so every entity has a key value.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public UserModelHistory readEntity(Cursor cursor, int offset) {
        // A new instance, so its checked flag starts false whatever it was before.
        UserModelHistory entity = new UserModelHistory(
            cursor.isNull(offset + 0) ? null : new Date(cursor.getLong(offset + 0)), // date
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brand
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumb
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // price
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserModelHistory entity, int offset) {
        // Overwrites only the six column fields; the checked flag is left as it was.
        entity.setDate(cursor.isNull(offset + 0) ? null : new Date(cursor.getLong(offset + 0)));
        entity.setId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrand(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThumb(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserModelHistory entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so it matches the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset + 1, because DATE comes before "_id".
        return cursor.getLong(offset + 1);
    }
}
