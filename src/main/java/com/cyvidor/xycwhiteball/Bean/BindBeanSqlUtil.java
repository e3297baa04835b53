/*
 * Keeps one process-wide instance that opens the ActionBindBean-db database and offers add,
 * ordered listing, lookup by bindID and delete by bindID for BindBean rows. initDbHelp must run
 * before any other method, since until then the DAO field is null.
 */
package com.cyvidor.xycwhiteball.Bean;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * 旧版绑定的存储, its own database, so the two action sets never read each other's rows.
 */
public class BindBeanSqlUtil {
    private static final BindBeanSqlUtil ourInstance = new BindBeanSqlUtil();
    private BindBeanDao mBindBeanDao;

    public static BindBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private BindBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // Version 1 with only onCreate: the table is created when the database file is first made,
        // so a plain CREATE TABLE cannot collide with an existing one.
        Database db = new DatabaseOpenHelper(context, "ActionBindBean-db", 1) {
            @Override
            public void onCreate(Database db) {
                BindBeanDao.createTable(db, false);
            }
        }.getWritableDb();
        DaoConfig config = new DaoConfig(db, BindBeanDao.class);
        // With no identity scope, each query returns new objects and nothing is cached between
        // calls.
        config.initIdentityScope(IdentityScopeType.None);
        mBindBeanDao = new BindBeanDao(config);
    }

    public void add(BindBean bindBean) {
        // Rows are matched on _id, not bindID, so a bean with a null id becomes a new row even if
        // its bindID is already stored.
        mBindBeanDao.insertOrReplace(bindBean);
    }

    public List<BindBean> searchList() {
        // Sorts by sort ascending, with _id breaking ties. For example, rows (sort 2, id 5), (1,
        // 7) and (1, 3) come back as (1, 3), (1, 7), (2, 5).
        return mBindBeanDao.queryBuilder().orderAsc(BindBeanDao.Properties.Sort, BindBeanDao.Properties.Id).list();
    }

    /** The row with this bindID, or null (also for no bindID, as for a new binding). */
    public BindBean searchByID(String bindID) {
        if (bindID == null) {
            return null;
        }
        // limit(1) takes a single row when several share the bindID.
        List<BindBean> list = mBindBeanDao.queryBuilder().where(BindBeanDao.Properties.BindID.eq(bindID)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public void delByID(String bindID) {
        // Removes every row carrying this bindID, not just one.
        mBindBeanDao.queryBuilder().where(BindBeanDao.Properties.BindID.eq(bindID)).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
