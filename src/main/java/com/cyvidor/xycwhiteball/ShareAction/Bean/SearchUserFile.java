/*
 * Request body for listing the shares sent from one device, named by dev_id, along with a
 * file_type string and the app package. Unlike the by-page requests, it has no paging fields.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

/**
 * 查询自己的分享
 */
public class SearchUserFile {
    private String file_type;
    private String dev_id;
    private String app_packname;

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
