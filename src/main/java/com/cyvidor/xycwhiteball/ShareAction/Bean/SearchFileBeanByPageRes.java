/*
 * Reply to a paged query. errcode and errmsg give the status, and data wraps the FileBean rows of
 * one page; these are the same entity type that FileBeanSqlUtil caches.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

import com.cyvidor.xycwhiteball.Bean.SQL.FileBean;
import java.util.List;

/**
 * 一页分享
 */
public class SearchFileBeanByPageRes {
    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This extra level means the rows are read as getData().getDataList(). Either step is null
     * when the reply carries nothing there.
     */
    public static class DataBean {
        private List<FileBean> dataList;

        public List<FileBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<FileBean> dataList) {
            this.dataList = dataList;
        }
    }
}
