/*
 * Maps SearchBean objects to the SEARCH_BEAN table on top of greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, bindValues writes an entity's fields into an insert or update
 * statement, and the readKey and readEntity methods turn cursor columns back into objects. The
 * column order is fixed as _id, KEY_WORD, TIME, and every bind index and cursor offset below
 * depends on it. After an insert, the generated row id is stored back into the entity, so later
 * updates and deletes can find the row by its key.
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
 * DAO for table "SEARCH_BEAN", in the form greenDAO generates.
 */
public class SearchBeanDao extends AbstractDao<SearchBean, Long> {

    public static final String TABLENAME = "SEARCH_BEAN";

    /**
     * Properties of entity SearchBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make this the primary key; each ordinal is one less than its
         * bind index and equals its cursor offset from the entity's start.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property KeyWord = new Property(1, String.class, "keyWord", false, "KEY_WORD");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
    }


    public SearchBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A second row with the same KEY_WORD breaks the UNIQUE constraint: a plain insert then
        // fails, while insert-or-replace deletes the old row and writes a new one with a new _id.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"KEY_WORD\" TEXT UNIQUE,"
                + "\"TIME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchBean entity) {
        // The null fields below are skipped rather than bound, so clearing first is needed;
        // without it a reused statement would keep the previous entity's value at that index. A
        // cleared index binds as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves index 1 as NULL, so SQLite assigns the next AUTOINCREMENT value to _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(2, keyWord);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; the key is the first of them,
        // and a NULL there becomes a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchBean readEntity(Cursor cursor, int offset) {
        return new SearchBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
    }

    @Override
    public void readEntity(Cursor cursor, SearchBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchBean entity, long rowId) {
        // Storing the row id makes hasKey return true afterwards, so the same object can then be
        // updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SearchBean entity) {
        // Unlike getKey, this dereferences the entity without a null check, so the entity passed
        // in must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
