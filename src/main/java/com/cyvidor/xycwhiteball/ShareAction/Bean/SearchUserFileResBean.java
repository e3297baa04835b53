/*
 * Reply listing the shares as FileBean entities, the same type FileBeanSqlUtil caches. Unlike
 * SearchFileBeanByPageRes, the list sits straight in data with no wrapper object, and it is null
 * when the reply has none.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

import com.cyvidor.xycwhiteball.Bean.SQL.FileBean;
import java.util.List;

/**
 * 自己的分享
 */
public class SearchUserFileResBean {
    private int errcode;
    private String errmsg;
    private List<FileBean> data;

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

    public List<FileBean> getData() {
        return data;
    }

    public void setData(List<FileBean> data) {
        this.data = data;
    }
}
