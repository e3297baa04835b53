/*
 * Maps BindBean objects to and from rows of the ACTION_BIND_BEAN table for the AbstractDao base
 * class, which supplies the insert, query and delete methods that BindBeanSqlUtil calls. Writing
 * goes through bindValues, which copies each field into a prepared statement. Reading goes through
 * readEntity, which builds or refills a BindBean from a cursor row, and updateKeyAfterInsert hands
 * the new row id back to the object. Column positions must agree across Properties, createTable,
 * bindValues and both readEntity methods: a property's ordinal is its 0-based cursor offset, and
 * the ordinal plus one is its 1-based bind index.
 */
package com.cyvidor.xycwhiteball.Bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACTION_BIND_BEAN" of the old action set, in the form greenDAO generates.
 */
public class BindBeanDao extends AbstractDao<BindBean, Long> {

    public static final String TABLENAME = "ACTION_BIND_BEAN";

    /**
     * Column descriptors used to build queries, such as the order by Sort and Id and the BindID
     * filter in BindBeanSqlUtil. The first argument is the column position, and the true flag
     * marks _id as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BindID = new Property(1, String.class, "bindID", false, "BIND_ID");
        public final static Property BindName = new Property(2, String.class, "bindName", false, "BIND_NAME");
        public final static Property BindActionType = new Property(3, String.class, "bindActionType", false, "BIND_ACTION_TYPE");
        public final static Property BindActionName = new Property(4, String.class, "bindActionName", false, "BIND_ACTION_NAME");
        public final static Property BindActionRemark = new Property(5, String.class, "bindActionRemark", false, "BIND_ACTION_REMARK");
        public final static Property DetailJson = new Property(6, String.class, "detailJson", false, "DETAIL_JSON");
        public final static Property Sort = new Property(7, int.class, "sort", false, "SORT");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
    }

    public BindBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * With ifNotExists false, the statement fails if the table already exists, so pass false only
     * on a fresh database. SORT is the one NOT NULL column, matching the primitive int it maps to.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTION_BIND_BEAN\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + //
                "\"BIND_ID\" TEXT," + //
                "\"BIND_NAME\" TEXT," + //
                "\"BIND_ACTION_TYPE\" TEXT," + //
                "\"BIND_ACTION_NAME\" TEXT," + //
                "\"BIND_ACTION_REMARK\" TEXT," + //
                "\"DETAIL_JSON\" TEXT," + //
                "\"SORT\" INTEGER NOT NULL," + //
                "\"CREATE_TIME\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BindBean entity) {
        // The statement object is reused across rows, and a null field skips its bind below.
        // Without this clear, the previous row's value would be written in place of NULL.
        stmt.clearBindings();
        // A null id leaves _id unbound, so SQLite assigns the next AUTOINCREMENT value. A set id
        // makes the write target that row.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getBindID() != null) {
            stmt.bindString(2, entity.getBindID());
        }
        if (entity.getBindName() != null) {
            stmt.bindString(3, entity.getBindName());
        }
        if (entity.getBindActionType() != null) {
            stmt.bindString(4, entity.getBindActionType());
        }
        if (entity.getBindActionName() != null) {
            stmt.bindString(5, entity.getBindActionName());
        }
        if (entity.getBindActionRemark() != null) {
            stmt.bindString(6, entity.getBindActionRemark());
        }
        if (entity.getDetailJson() != null) {
            stmt.bindString(7, entity.getDetailJson());
        }
        // Sort is a primitive int, so it is bound on every call and fills the NOT NULL column. For
        // example, sort 3 is written at bind index 8, which is ordinal 7 plus one.
        stmt.bindLong(8, entity.getSort());
        if (entity.getCreateTime() != null) {
            stmt.bindString(9, entity.getCreateTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BindBean entity) {
        // Wraps the plain Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at the cursor offset and returns null for a row whose key column is
        // NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public BindBean readEntity(Cursor cursor, int offset) {
        // Arguments must stay in column order. The isNull checks turn NULL columns into null
        // values; SORT at offset+7 is read with getInt directly because the table forbids NULL
        // there.
        return new BindBean(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, BindBean entity, int offset) {
        // Refills an existing object in place, using the same column layout as the constructor
        // path above. Every field is overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBindID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBindName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBindActionType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBindActionName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBindActionRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDetailJson(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSort(cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(BindBean entity, long rowId) {
        // Copies the row id SQLite assigned onto the entity, so a later insertOrReplace of the
        // same object replaces this row rather than adding another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BindBean entity) {
        // A null entity yields a null key. hasKey below has no such check and needs a non-null
        // entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BindBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that BindBean objects may be changed in place, which the
        // setter-based readEntity relies on.
        return true;
    }
}
