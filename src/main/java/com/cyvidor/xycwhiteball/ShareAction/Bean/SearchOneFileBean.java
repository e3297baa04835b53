/*
 * Request body for fetching one share by file_id, sent with the device id and app package. Its
 * fields are the same as in DownloadBean and DelFileBean.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

/**
 * 查询一个分享
 */
public class SearchOneFileBean {
    private String file_id;
    private String dev_id;
    private String app_packname;

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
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
