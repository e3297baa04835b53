/*
 * Declares the database schema, at version 6, that holds the three entity tables for BindBean,
 * FileBean and SearchBean, and opens sessions on it. The constructors register each DAO class,
 * which fills daoConfigMap; DaoSession then clones its configs from that map. newDevSession ties
 * the pieces together: it opens a writable database through DevOpenHelper, wraps it in a DaoMaster
 * and returns a session. Through that helper, any schema version change wipes all stored rows.
 */
package com.cyvidor.xycwhiteball.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both AbstractDaoMaster and DatabaseOpenHelper; raising it makes the helper run
     * onUpgrade on an existing database.
     */
    public static final int SCHEMA_VERSION = 6;

    public static void createAllTables(Database db, boolean ifNotExists) {
        BindBeanDao.createTable(db, ifNotExists);
        FileBeanDao.createTable(db, ifNotExists);
        SearchBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        BindBeanDao.dropTable(db, ifExists);
        FileBeanDao.dropTable(db, ifExists);
        SearchBeanDao.dropTable(db, ifExists);
    }

    /**
     * Each call builds a new helper, master and session; no instance is cached here.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Registrations must match the other constructor: DaoSession calls clone on each map entry, so
     * a DAO class missing here gives a NullPointerException there.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        registerDaoClass(BindBeanDao.class);
        registerDaoClass(FileBeanDao.class);
        registerDaoClass(SearchBeanDao.class);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BindBeanDao.class);
        registerDaoClass(FileBeanDao.class);
        registerDaoClass(SearchBeanDao.class);
    }

    /**
     * Uses the Session identity scope, so within one session a row loaded twice maps to the same
     * object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a fresh database that has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passes true so that a table missing from an older schema doesn't abort the drop;
            // onCreate then rebuilds all three tables empty, whatever oldVersion was.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
