/*
 * Translates BindBean objects to and from BIND_BEAN rows for AbstractDao, whose insert, query and
 * delete methods BindBeanSqlUtil uses through a DaoSession. bindValues writes fields into a reused
 * prepared statement, the readEntity methods rebuild or refill a BindBean from a cursor row, and
 * updateKeyAfterInsert stores the new row id back on the object. The ValueBean field is the only
 * converted value: it passes through mValueBeanConverter in both directions and is stored as text.
 * Column positions must agree across Properties, createTable, bindValues and readEntity.
 */
package com.cyvidor.xycwhiteball.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BIND_BEAN", in the form greenDAO generates.
 */
public class BindBeanDao extends AbstractDao<BindBean, Long> {

    public static final String TABLENAME = "BIND_BEAN";

    /**
     * Properties of entity BindBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BindID = new Property(1, String.class, "bindID", false, "BIND_ID");
        public final static Property BindName = new Property(2, String.class, "bindName", false, "BIND_NAME");
        public final static Property BindIcon = new Property(3, String.class, "bindIcon", false, "BIND_ICON");
        public final static Property BindActionType = new Property(4, String.class, "bindActionType", false, "BIND_ACTION_TYPE");
        public final static Property Sort = new Property(5, int.class, "sort", false, "SORT");
        public final static Property ActionID = new Property(6, String.class, "actionID", false, "ACTION_ID");
        public final static Property VersionCode = new Property(7, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property VersionName = new Property(8, String.class, "versionName", false, "VERSION_NAME");
        public final static Property MValueBean = new Property(9, String.class, "mValueBean", false, "M_VALUE_BEAN");
    }

    /**
     * One converter per DAO instance, shared by every row written or read.
     */
    private final ValueBean_Converter mValueBeanConverter = new ValueBean_Converter();

    public BindBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the first constructor, but also links this DAO to the given session.
     */
    public BindBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SORT and VERSION_CODE are NOT NULL, matching BindBean's two int fields; all other
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BIND_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"BIND_ID\" TEXT,"
                + "\"BIND_NAME\" TEXT,"
                + "\"BIND_ICON\" TEXT,"
                + "\"BIND_ACTION_TYPE\" TEXT,"
                + "\"SORT\" INTEGER NOT NULL,"
                + "\"ACTION_ID\" TEXT,"
                + "\"VERSION_CODE\" INTEGER NOT NULL,"
                + "\"VERSION_NAME\" TEXT,"
                + "\"M_VALUE_BEAN\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Deletes the table and all its rows. With ifExists false, it fails when the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BindBean entity) {
        // The statement is reused across rows and null fields skip their bind, so without clearing
        // they would keep the previous row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // With no id, _id stays unbound and SQLite assigns a new AUTOINCREMENT key. With an id,
        // the write targets that row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String bindID = entity.getBindID();
        if (bindID != null) {
            stmt.bindString(2, bindID);
        }
        String bindName = entity.getBindName();
        if (bindName != null) {
            stmt.bindString(3, bindName);
        }
        String bindIcon = entity.getBindIcon();
        if (bindIcon != null) {
            stmt.bindString(4, bindIcon);
        }
        String bindActionType = entity.getBindActionType();
        if (bindActionType != null) {
            stmt.bindString(5, bindActionType);
        }
        // int fields are bound on every call, so an unset sort is written as 0.
        stmt.bindLong(6, entity.getSort());
        String actionID = entity.getActionID();
        if (actionID != null) {
            stmt.bindString(7, actionID);
        }
        stmt.bindLong(8, entity.getVersionCode());
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(9, versionName);
        }
        ValueBean mValueBean = entity.getMValueBean();
        // The converter runs only for a non-null ValueBean; a null one leaves M_VALUE_BEAN as
        // NULL.
        if (mValueBean != null) {
            stmt.bindString(10, mValueBeanConverter.convertToDatabaseValue(mValueBean));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BindBean entity) {
        // Adapts the plain Android statement so one routine serves both overloads.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BindBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. NULL text columns become null, SORT and VERSION_CODE are
        // read directly because they cannot be NULL, and the converter is skipped for a NULL
        // M_VALUE_BEAN.
        return new BindBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getInt(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.getInt(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : mValueBeanConverter.convertToEntityProperty(cursor.getString(offset + 9))
        );
    }

    @Override
    public void readEntity(Cursor cursor, BindBean entity, int offset) {
        // Refills an existing object, overwriting every field, using the same column layout as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBindID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBindName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBindIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBindActionType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSort(cursor.getInt(offset + 5));
        entity.setActionID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVersionCode(cursor.getInt(offset + 7));
        entity.setVersionName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMValueBean(cursor.isNull(offset + 9) ? null : mValueBeanConverter.convertToEntityProperty(cursor.getString(offset + 9)));
    }

    @Override
    protected final Long updateKeyAfterInsert(BindBean entity, long rowId) {
        // Writes the new row id onto the entity, so later saves of the same object replace this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BindBean entity) {
        // A null entity yields a null key. hasKey needs a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BindBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks BindBean as changeable in place, which the setter-based readEntity relies on.
        return true;
    }
}
