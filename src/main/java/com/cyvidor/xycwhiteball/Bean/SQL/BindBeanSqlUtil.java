/*
 * Process-wide access point to BindBean rows in the BindBean-db database, through a DAO taken from
 * a DaoSession. initDbHelp must run first, since every other method uses the DAO it sets. Rows are
 * matched by bindID for lookup, for replacing downloaded lists and for deletion.
 */
package com.cyvidor.xycwhiteball.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class BindBeanSqlUtil {
    private static final BindBeanSqlUtil ourInstance = new BindBeanSqlUtil();
    private BindBeanDao mBindBeanDao;

    public static BindBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private BindBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // A null cursor factory means the default one is used.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "BindBean-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mBindBeanDao = daoSession.getBindBeanDao();
    }

    /**
     * 添加 或更新 一条数据
     */
    public void add(BindBean bindBean) {
        // Replacement is by _id, so a bean without an id is inserted as a new row.
        mBindBeanDao.insertOrReplace(bindBean);
    }

    /**
     * 保存下载的动作: each one by its bindID, over the local row of that bindID or as a new row, never
     * over a row under another bindID.
     */
    public void addList(List<BindBean> bindBeanList) {
        // This loop must finish before the write, because the id set here decides which row each
        // bean replaces. For example, if local row A has _id 4, incoming A gets 4 and replaces it,
        // while incoming B gets null and is inserted.
        for (BindBean bindBean : bindBeanList) {
            BindBean old = searchByID(bindBean.getBindID());
            bindBean.setId(old == null ? null : old.getId());
        }
        // The whole list is written in one transaction.
        mBindBeanDao.insertOrReplaceInTx(bindBeanList);
    }

    public List<BindBean> searchAll() {
        // Orders by _id, which for AUTOINCREMENT keys follows insertion order.
        return mBindBeanDao.queryBuilder().orderAsc(BindBeanDao.Properties.Id).list();
    }

    /**
     * 按排序 查找所有数据
     */
    public List<BindBean> searchList() {
        // _id breaks ties among rows with equal sort values.
        return mBindBeanDao.queryBuilder().orderAsc(BindBeanDao.Properties.Sort, BindBeanDao.Properties.Id).list();
    }

    /**
     * The row with this bindID, or null.
     */
    public BindBean searchByID(String bindID) {
        List<BindBean> list = mBindBeanDao.queryBuilder().where(BindBeanDao.Properties.BindID.eq(bindID)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public void delByID(String bindID) {
        mBindBeanDao.queryBuilder().where(BindBeanDao.Properties.BindID.eq(bindID)).buildDelete().executeDeleteWithoutDetachingEntities();
        // Clears the DAO's cached objects so beans of the deleted rows are not handed back by
        // later loads.
        mBindBeanDao.detachAll();
    }
}
