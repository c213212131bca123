/*
 * Maps Area objects to the AREA SQLite table through greenDAO's AbstractDao, keyed by the long id
 * stored in the _id column. createTable and dropTable manage the schema. Both bindValues methods
 * write an entity into a prepared statement using 1-based parameter indexes, while readEntity and
 * readKey read it back using 0-based cursor offsets. All of these follow the column order declared
 * in Properties, so adding or moving a column means changing Properties, createTable, both
 * bindValues, both readEntity and readKey together.
 */
package com.syratix.chechengwang.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syratix.chechengwang.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AREA".
 */
public class AreaDao extends AbstractDao<Area, Long> {

    public static final String TABLENAME = "AREA";

    /**
     * Properties of entity Area.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used for cursor offsets: FIRST_LETTER is column
         * 0, and the _id primary key sits at ordinal 1 rather than 0.
         */
        public final static Property FirstLetter = new Property(0, String.class, "firstLetter", false, "FIRST_LETTER");
        public final static Property Id = new Property(1, long.class, "id", true, "_id");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ParentId = new Property(3, long.class, "parentId", false, "PARENT_ID");
        public final static Property Pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
    }


    public AreaDao(DaoConfig config) {
        super(config);
    }
    
    public AreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when AREA already exists instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AREA\" (" + //
                "\"FIRST_LETTER\" TEXT," + // 0: firstLetter
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 3: parentId
                "\"PINYIN\" TEXT," + // 4: pinyin
                "\"TYPE\" INTEGER NOT NULL );"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Area entity) {
        // Clearing first matters because null strings are skipped below, so their parameter stays
        // SQL NULL instead of keeping a value bound for a previous entity.
        stmt.clearBindings();
 
        String firstLetter = entity.getFirstLetter();
        if (firstLetter != null) {
            stmt.bindString(1, firstLetter);
        }
        // Parameters are the Properties ordinal plus one, so id (ordinal 1) binds to parameter 2
        // and type (ordinal 5) binds to parameter 6.
        stmt.bindLong(2, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getParentId());
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
        stmt.bindLong(6, entity.getType());
    }

    /**
     * Same bindings as the SQLiteStatement overload, for greenDAO's own statement type; the two
     * must stay identical or rows written by the two paths would differ.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Area entity) {
        stmt.clearBindings();
 
        String firstLetter = entity.getFirstLetter();
        if (firstLetter != null) {
            stmt.bindString(1, firstLetter);
        }
        stmt.bindLong(2, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getParentId());
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
        stmt.bindLong(6, entity.getType());
    }

    /**
     * Copies the row id SQLite reports for the insert back into the entity, so the object carries
     * its stored key afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(Area entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Area entity) {
        // The id is a primitive long, so any non-null entity yields a key, including 0 for an
        // entity whose id was never set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * This always throws, so callers must not ask an AreaDao whether an Area has a key.
     */
    @Override
    public boolean hasKey(Area entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Each column is read at offset plus its ordinal, because the Area columns need not start at
     * cursor column 0; with offset 3, for example, id is read from column 4 and type from column
     * 8.
     */
    @Override
    public Area readEntity(Cursor cursor, int offset) {
        Area entity = new Area( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // firstLetter
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // parentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pinyin
            cursor.getInt(offset + 5) // type
        );
        return entity;
    }
     
    /**
     * Fills an existing entity in place from the same column layout instead of creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        entity.setFirstLetter(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.getLong(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset + 1, matching the Properties.Id ordinal of 1.
        return cursor.getLong(offset + 1);
    }    
}
