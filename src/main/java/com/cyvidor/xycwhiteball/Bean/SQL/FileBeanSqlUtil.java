package com.cyvidor.xycwhiteball.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cyvidor.xycwhiteball.ShareAction.ShareTypeEnum;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * The shares downloaded from the share market, cached by their share type; Hot stands for all of them.
 */
public class FileBeanSqlUtil {
    private static final FileBeanSqlUtil ourInstance = new FileBeanSqlUtil();
    private FileBeanDao mFileBeanDao;

    public static FileBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private FileBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "FileBean-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mFileBeanDao = daoSession.getFileBeanDao();
    }

    /**
     * 添加 或更新: each share by its file_id, over the cached row of that file_id or as a new row.
     */
    public void addList(List<FileBean> fileBeanList) {
        for (FileBean fileBean : fileBeanList) {
            List<FileBean> old = mFileBeanDao.queryBuilder().where(FileBeanDao.Properties.File_id.eq(fileBean.getFile_id())).limit(1).list();
            fileBean.setId(old.isEmpty() ? null : old.get(0).getId());
        }
        mFileBeanDao.insertOrReplaceInTx(fileBeanList);
    }

    public List<FileBean> searchByType(ShareTypeEnum shareTypeEnum) {
        return byType(shareTypeEnum).list();
    }

    public void delAllByType(ShareTypeEnum shareTypeEnum) {
        mFileBeanDao.deleteInTx(byType(shareTypeEnum).list());
    }

    private QueryBuilder<FileBean> byType(ShareTypeEnum shareTypeEnum) {
        QueryBuilder<FileBean> builder = mFileBeanDao.queryBuilder();
        if (shareTypeEnum != ShareTypeEnum.Hot) {
            builder.where(FileBeanDao.Properties.File_share_type.eq(shareTypeEnum.toString()));
        }
        return builder;
    }
}
