/*
 * Keeps one shared access point to the greenDAO table of SearchBean rows and wraps its DAO in add,
 * update, delete and query helpers. initDbHelp must run before any other method, because it is the
 * only place that opens "SearchBean-db" and sets the DAO. Writes use insert-or-replace, so a row
 * whose key already exists is overwritten rather than duplicated.
 */
package com.cyvidor.xycwhiteball.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SearchBeanSqlUtil {
    private static final SearchBeanSqlUtil ourInstance = new SearchBeanSqlUtil();
    /**
     * Null until initDbHelp runs, and every other method dereferences it.
     */
    private SearchBeanDao mSearchBeanDao;

    public static SearchBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private SearchBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "SearchBean-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        // 注意：该数据库连接属于DaoMaster，所以多个 Session 指的是相同的数据库连接。
        DaoSession daoSession = new DaoMaster(db).newSession();
        mSearchBeanDao = daoSession.getSearchBeanDao();
    }

    /**
     * 添加 或更新 一条数据
     */
    public void add(SearchBean searchBean) {
        mSearchBeanDao.insertOrReplace(searchBean);
    }

    /**
     * 添加 或更新 数据
     */
    public void addList(List<SearchBean> searchBean) {
        // Saves the whole list in one transaction; unlike updateAll, a failure reaches the caller.
        mSearchBeanDao.insertOrReplaceInTx(searchBean);
    }

    /**
     * 更新 指定数据
     */
    public void update(SearchBean searchBean) {
        mSearchBeanDao.update(searchBean);
    }

    /**
     * 更新所有数据
     */
    public void updateAll(List<SearchBean> searchBeanList) {
        // Errors are only printed, so the caller cannot tell whether the rows were saved.
        try {
            mSearchBeanDao.insertOrReplaceInTx(searchBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除 指定数据
     */
    public void delByID(String keyWord) {
        //删除某条数据
        ArrayList<SearchBean> greendaos = (ArrayList<SearchBean>) mSearchBeanDao.queryBuilder()
                .where(SearchBeanDao.Properties.KeyWord.eq(keyWord))
                .list();
        // Matches on KeyWord, not the id; only the first match is deleted, and no match leaves the
        // table unchanged.
        if (greendaos.size() > 0) {
            mSearchBeanDao.delete(greendaos.get(0));
        }
    }

    /**
     * 删除 所有数据
     */
    public void delAll() {
        try {
            // Loads every row first so deleteInTx can remove them in one transaction; a failure is
            // printed and swallowed.
            List<SearchBean> searchBeanList = mSearchBeanDao.queryBuilder().build().list();
            mSearchBeanDao.deleteInTx(searchBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 按 id编号 查找所有数据
     */
    public List<SearchBean> searchAll() {
        List<SearchBean> greendaos = mSearchBeanDao.queryBuilder()
                .orderAsc(SearchBeanDao.Properties.Id)
                .build().list();
        // Guarantees callers a non-null list, empty when the table has no rows.
        if (greendaos == null) {
            greendaos = new ArrayList<>();
        }
        return greendaos;
    }
}
