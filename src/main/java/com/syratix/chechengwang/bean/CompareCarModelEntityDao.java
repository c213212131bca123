/*
 * Maps CompareCarModelEntity to the SQLite table COMPARE_CAR_MODEL_ENTITY. Property ordinals 0 to
 * 4 give each column's position in the CREATE statement and its cursor offset. Bind indexes are
 * the ordinal plus one, because SQLite statement parameters start at 1. Writes bind values from
 * the getters, reads rebuild them, and the primary key is the id column at position 0.
 */
package com.syratix.chechengwang.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "COMPARE_CAR_MODEL_ENTITY".
 */
public class CompareCarModelEntityDao extends AbstractDao<CompareCarModelEntity, Long> {

    public static final String TABLENAME = "COMPARE_CAR_MODEL_ENTITY";

    /**
     * Properties of entity CompareCarModelEntity, for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key property; its column "_id" is first, which is why readKey reads
         * offset + 0.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property SeriesName = new Property(2, String.class, "seriesName", false, "SERIES_NAME");
        /**
         * Boolean kept as INTEGER NOT NULL, so it is always bound.
         */
        public final static Property Selected = new Property(3, boolean.class, "selected", false, "SELECTED");
        /**
         * Date kept as an INTEGER of milliseconds.
         */
        public final static Property InsertTime = new Property(4, Date.class, "insertTime", false, "INSERT_TIME");
    }


    public CompareCarModelEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public CompareCarModelEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With true, creating an existing table is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes "_id" the SQLite rowid, so an insert yields a row id that
        // becomes the key.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPARE_CAR_MODEL_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SERIES_NAME\" TEXT," + // 2: seriesName
                "\"SELECTED\" INTEGER NOT NULL ," + // 3: selected
                "\"INSERT_TIME\" INTEGER);"); // 4: insertTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails in SQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPARE_CAR_MODEL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompareCarModelEntity entity) {
        // Clearing first means a null field, which is skipped below, is written as NULL rather
        // than a value left from an earlier entity.
        stmt.clearBindings();
        // Parameter 1 is ordinal 0 (id); the primitive id is always bound, 0 when never set.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        // A null name is left unbound and stored as NULL.
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String seriesName = entity.getSeriesName();
        if (seriesName != null) {
            stmt.bindString(3, seriesName);
        }
        // True becomes 1 and false becomes 0.
        stmt.bindLong(4, entity.isSelected() ? 1L: 0L);
 
        Date insertTime = entity.getInsertTime();
        if (insertTime != null) {
            // For example, new Date(0) is stored as 0.
            stmt.bindLong(5, insertTime.getTime());
        }
    }

    /**
     * Same binding as above, through greenDAO's DatabaseStatement wrapper.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CompareCarModelEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String seriesName = entity.getSeriesName();
        if (seriesName != null) {
            stmt.bindString(3, seriesName);
        }
        stmt.bindLong(4, entity.isSelected() ? 1L: 0L);
 
        Date insertTime = entity.getInsertTime();
        if (insertTime != null) {
            stmt.bindLong(5, insertTime.getTime());
        }
    }

    @Override
    public Long getKey(CompareCarModelEntity entity) {
        // A null entity gives a null key; otherwise the id, boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompareCarModelEntity entity) {
        // Throws on every call; id is a primitive long, so every entity has a key value.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public CompareCarModelEntity readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor row, so the columns need not
        // start at 0.
        CompareCarModelEntity entity = new CompareCarModelEntity(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // seriesName
            cursor.getShort(offset + 3) != 0, // selected
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)) // insertTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CompareCarModelEntity entity, int offset) {
        // Same mapping as above, written into an existing instance instead of a new one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSeriesName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSelected(cursor.getShort(offset + 3) != 0);
        entity.setInsertTime(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
    }

    @Override
    protected final Long updateKeyAfterInsert(CompareCarModelEntity entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so it matches the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }
}
