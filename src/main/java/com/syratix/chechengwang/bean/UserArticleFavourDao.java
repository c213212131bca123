/*
 * Maps UserArticleFavour objects to rows of the USER_ARTICLE_FAVOUR SQLite table through
 * greenDAO's AbstractDao, using the id field as the Long key. Properties gives each field an
 * ordinal that is also its column position. createTable lays the columns out in that order,
 * bindValues writes field ordinal n to statement parameter n + 1, and both readEntity forms read
 * it back from cursor column offset + n. These orders must stay in step, so adding or moving a
 * field means changing Properties, the CREATE TABLE text, both bindValues bodies, both readEntity
 * bodies and readKey together.
 */
package com.syratix.chechengwang.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "USER_ARTICLE_FAVOUR".
*/
public class UserArticleFavourDao extends AbstractDao<UserArticleFavour, Long> {

    /**
     * Holds the bare table name; createTable and dropTable spell it again inside quotes, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "USER_ARTICLE_FAVOUR";

    /**
     * Properties of entity UserArticleFavour.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal, the boolean marks the primary key and the last
         * string is the column name; a Date is kept as an INTEGER of milliseconds.
         */
        public final static Property Date = new Property(0, Date.class, "date", false, "DATE");
        /**
         * Only Id has the primary-key flag, and it sits at ordinal 1, which is why readKey reads
         * offset + 1.
         */
        public final static Property Id = new Property(1, long.class, "id", true, "_id");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Thumb = new Property(3, String.class, "thumb", false, "THUMB");
        public final static Property InputTime = new Property(4, String.class, "inputTime", false, "INPUT_TIME");
        public final static Property ViewTimes = new Property(5, String.class, "viewTimes", false, "VIEW_TIMES");
        /**
         * ShowType and ArtType are primitive ints, so their columns are NOT NULL and they are read
         * without an isNull check.
         */
        public final static Property ShowType = new Property(6, int.class, "showType", false, "SHOW_TYPE");
        public final static Property ArtType = new Property(7, int.class, "artType", false, "ART_TYPE");
        public final static Property AuthorId = new Property(8, String.class, "authorId", false, "AUTHOR_ID");
        public final static Property AuthorName = new Property(9, String.class, "authorName", false, "AUTHOR_NAME");
        public final static Property RemoteId = new Property(10, String.class, "remoteId", false, "REMOTE_ID");
    }


    /**
     * Both constructors pass straight through to AbstractDao; the second also hands it the
     * DaoSession.
     */
    public UserArticleFavourDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public UserArticleFavourDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so the rowId returned by
        // an insert is this column's value.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ARTICLE_FAVOUR\" (" +
                "\"DATE\" INTEGER," + // 0: date
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"THUMB\" TEXT," + // 3: thumb
                "\"INPUT_TIME\" TEXT," + // 4: inputTime
                "\"VIEW_TIMES\" TEXT," + // 5: viewTimes
                "\"SHOW_TYPE\" INTEGER NOT NULL ," + // 6: showType
                "\"ART_TYPE\" INTEGER NOT NULL ," + // 7: artType
                "\"AUTHOR_ID\" TEXT," + // 8: authorId
                "\"AUTHOR_NAME\" TEXT," + // 9: authorName
                "\"REMOTE_ID\" TEXT);"); // 10: remoteId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ARTICLE_FAVOUR\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserArticleFavour entity) {
        // The statement is reused and null fields below are left unbound, so without clearing
        // first a null field would keep the previous entity's value instead of being stored as
        // NULL.
        stmt.clearBindings();
 
        Date date = entity.getDate();
        if (date != null) {
            // The date goes in as getTime() milliseconds: a Date whose getTime() is 1500 is stored
            // as 1500 and rebuilt by new Date(1500) in readEntity.
            stmt.bindLong(1, date.getTime());
        }
        // id is always bound, at parameter 2 because its ordinal is 1.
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
        // The int fields are bound unconditionally, matching their NOT NULL columns.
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
 
        String remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindString(11, remoteId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserArticleFavour entity) {
        // Same binding as the SQLiteStatement form, written against greenDAO's DatabaseStatement
        // wrapper; the two bodies must keep the same parameter order.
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
 
        String remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindString(11, remoteId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserArticleFavour entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserArticleFavour entity) {
        // Every call throws UnsupportedOperationException, so callers have to use getKey instead.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates for this entity type.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public UserArticleFavour readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal, so the entity can come from a cursor whose columns
        // for this table start later; with offset 3, id comes from column 4 and title from column
        // 5. The isNull guards turn SQL NULL into Java null, so a NULL DATE gives a null date
        // rather than new Date(0).
        UserArticleFavour entity = new UserArticleFavour(
            cursor.isNull(offset + 0) ? null : new Date(cursor.getLong(offset + 0)), // date
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumb
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // inputTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // viewTimes
            cursor.getInt(offset + 6), // showType
            cursor.getInt(offset + 7), // artType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // authorId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // authorName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // remoteId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserArticleFavour entity, int offset) {
        // Refreshes an existing instance in place, reading the same column positions as the
        // constructor form above, id included.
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
        entity.setRemoteId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserArticleFavour entity, long rowId) {
        // Copies the rowId from the insert into the entity, so the object in memory carries the
        // key it was stored under.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column.
        return cursor.getLong(offset + 1);
    }    
    
}
