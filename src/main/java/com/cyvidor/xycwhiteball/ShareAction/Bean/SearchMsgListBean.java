/*
 * Request body asking for the comments of one share, named by file_id, for the given app package.
 * It has no paging fields.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

/**
 * 查询一个分享的评论
 */
public class SearchMsgListBean {
    private String file_id;
    private String app_packname;

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
