/*
 * Reply holding the status fields and a single FileBean, the same entity the local cache stores. A
 * fetched share can therefore go to FileBeanSqlUtil.addList wrapped in a list.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

import com.cyvidor.xycwhiteball.Bean.SQL.FileBean;

/**
 * 一个分享
 */
public class SearchOneFileBeanRes {
    private int errcode;
    private String errmsg;
    /**
     * Stays null when the reply carries no share.
     */
    private FileBean data;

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

    public FileBean getData() {
        return data;
    }

    public void setData(FileBean data) {
        this.data = data;
    }
}
