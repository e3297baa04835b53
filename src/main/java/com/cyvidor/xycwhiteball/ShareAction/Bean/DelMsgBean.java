/*
 * Request body naming one comment to delete: comment_id picks the comment and file_id the share it
 * sits under, with the app package alongside. Unlike DelFileBean, it carries no device id.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

/**
 * 删除评论
 */
public class DelMsgBean {
    private String comment_id;
    private String file_id;
    private String app_packname;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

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
