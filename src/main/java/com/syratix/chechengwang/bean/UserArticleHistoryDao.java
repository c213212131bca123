/*
 * Stores UserArticleHistory objects in the USER_ARTICLE_HISTORY table through greenDAO's
 * AbstractDao, keyed by the Long id. The table has ten columns, with DATE first and _id second.
 * Properties ordinals fix each column's position, bindValues binds field ordinal n to parameter n
 * + 1, and readEntity reads it from cursor column offset + n. Any schema change therefore has to
 * be made in all of these places at once.
 */
package com.syratix.chechengwang.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "USER_ARTICLE_HISTORY".
*/
public class UserArticleHistoryDao extends AbstractDao<UserArticleHistory, Long> {

    /**
     * Unquoted name; the SQL strings below repeat it in quotes, so a rename touches three places.
     */
    public static final String TABLENAME = "USER_ARTICLE_HISTORY";

    /**
     * Properties of entity UserArticleHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 fixes both the column position and, plus one, the bind parameter; the value is
         * kept as INTEGER milliseconds.
         */
        public final static Property Date = new Property(0, Date.class, "date", false, "DATE");
        /**
         * Only this property carries the primary-key flag, and its ordinal 1 is what readKey
         * relies on.
         */
        public final static Property Id = new Property(1, long.class, "id", true, "_id");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Thumb = new Property(3, String.class, "thumb", false, "THUMB");
        public final static Property InputTime = new Property(4, String.class, "inputTime", false, "INPUT_TIME");
        public final static Property ViewTimes = new Property(5, String.class, "viewTimes", false, "VIEW_TIMES");
        public final static Property ShowType = new Property(6, int.class, "showType", false, "SHOW_TYPE");
        public final static Property ArtType = new Property(7, int.class, "artType", false, "ART_TYPE");
        public final static Property AuthorId = new Property(8, String.class, "authorId", false, "AUTHOR_ID");
        /**
         * AuthorName has the last ordinal, 9, so a row has ten columns and binding stops at
         * parameter 10.
         */
        public final static Property AuthorName = new Property(9, String.class, "authorName", false, "AUTHOR_NAME");
    }


    /**
     * Both constructors pass straight through to AbstractDao.
     */
    public UserArticleHistoryDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public UserArticleHistoryDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise a second call on the
        // same database fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id, SHOW_TYPE and ART_TYPE are NOT NULL to match primitive fields; every other column
        // may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ARTICLE_HISTORY\" (" +
                "\"DATE\" INTEGER," + // 0: date
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"THUMB\" TEXT," + // 3: thumb
                "\"INPUT_TIME\" TEXT," + // 4: inputTime
                "\"VIEW_TIMES\" TEXT," + // 5: viewTimes
                "\"SHOW_TYPE\" INTEGER NOT NULL ," + // 6: showType
                "\"ART_TYPE\" INTEGER NOT NULL ," + // 7: artType
                "\"AUTHOR_ID\" TEXT," + // 8: authorId
                "\"AUTHOR_NAME\" TEXT);"); // 9: authorName
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without ifExists the statement errors when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ARTICLE_HISTORY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserArticleHistory entity) {
        // The statement is reused and null fields are skipped below, so an uncleared parameter
        // would carry the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Date date = entity.getDate();
        if (date != null) {
            // A date whose getTime() is 2000 is stored as INTEGER 2000; a null date leaves
            // parameter 1 unbound, and therefore NULL.
            stmt.bindLong(1, date.getTime());
        }
        stmt.bindLong(2, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(4, thumb);
        }
 
        String inputTime = entity.getInputTime();
        if (inputTime != null) {
            stmt.bindString(5, inputTime);
        }
 
        String viewTimes = entity.getViewTimes();
        if (viewTimes != null) {
            stmt.bindString(6, viewTimes);
        }
        // Bound without a null check because they are primitives and their columns are NOT NULL.
        stmt.bindLong(7, entity.getShowType());
        stmt.bindLong(8, entity.getArtType());
 
        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(9, authorId);
        }
 
        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(10, authorName);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserArticleHistory entity) {
        // Mirrors the SQLiteStatement version for greenDAO's DatabaseStatement; any change to one
        // body belongs in the other.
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
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(4, thumb);
        }
 
        String inputTime = entity.getInputTime();
        if (inputTime != null) {
            stmt.bindString(5, inputTime);
        }
 
        String viewTimes = entity.getViewTimes();
        if (viewTimes != null) {
            stmt.bindString(6, viewTimes);
        }
        stmt.bindLong(7, entity.getShowType());
        stmt.bindLong(8, entity.getArtType());
 
        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(9, authorId);
        }
 
        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(10, authorName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserArticleHistory entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserArticleHistory entity) {
        // Every call throws; key presence cannot be asked here, only read through getKey.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true allows updates for this entity type.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public UserArticleHistory readEntity(Cursor cursor, int offset) {
        // Each column is read at offset + ordinal, so authorName comes from column 9 with offset 0
        // and from column 19 with offset 10. The isNull guards keep SQL NULLs as null, which
        // matters most for DATE, where getLong alone would give 0 and a Date at millisecond 0.
        UserArticleHistory entity = new UserArticleHistory(
            cursor.isNull(offset + 0) ? null : new Date(cursor.getLong(offset + 0)), // date
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumb
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // inputTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // viewTimes
            cursor.getInt(offset + 6), // showType
            cursor.getInt(offset + 7), // artType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // authorId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // authorName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserArticleHistory entity, int offset) {
        // Overwrites every field of the given instance, id included, from the same column
        // positions.
        entity.setDate(cursor.isNull(offset + 0) ? null : new Date(cursor.getLong(offset + 0)));
        entity.setId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumb(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInputTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setViewTimes(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShowType(cursor.getInt(offset + 6));
        entity.setArtType(cursor.getInt(offset + 7));
        entity.setAuthorId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAuthorName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserArticleHistory entity, long rowId) {
        // Writes the inserted row's rowId back into the entity; with _id as INTEGER PRIMARY KEY,
        // this is the _id value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is at offset + 1, matching Id's ordinal 1.
        return cursor.getLong(offset + 1);
    }    
    
}
