/*
 * Request body for uploading one share. It holds the share's identity and display fields, its file
 * type and share type, the detail and number fields, a password and a time, then the app and the
 * device that send it. It is filled either field by field through the setters after the empty
 * constructor, or all at once through the 18-argument constructor. Neither path checks its input,
 * so nulls and empty strings pass through as given. Sixteen fields are strings; only
 * file_action_num and file_point are ints.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

/**
 * 上传一个分享
 */
public class UploadBean {
    private String file_id;
    private String file_name;
    private String file_show_name;
    private String file_type;
    private String file_img_url;
    /**
     * FileBeanSqlUtil compares the cached File_share_type with the type enum's toString(), so this
     * text decides which type list a share shows up under.
     */
    private String file_share_type;
    private int file_action_num;
    private String file_detail;
    /**
     * Held as a String here, while AddMsgBean's comment_start is an int; any arithmetic on it
     * needs parsing first.
     */
    private String file_start_num;
    private int file_point;
    private String file_password;
    private String file_time;
    /**
     * The app_name, app_packname and app_version trio also appears in AddMsgBean; the other
     * request beans, such as DownloadBean, send app_packname alone.
     */
    private String app_name;
    private String app_packname;
    private String app_version;
    /**
     * dev_id is the same key that the delete, download, single-share and own-share requests carry,
     * so it links this upload to those calls.
     */
    private String dev_id;
    private String dev_phone;
    private String dev_size;

    /**
     * Leaves every String null and both ints 0 until the setters are called.
     */
    public UploadBean() {
    }

    /**
     * The arguments follow the field order exactly. Many neighbours share the String type, so
     * swapping two of them, such as file_name and file_show_name or dev_phone and dev_size,
     * compiles without error and stores the values in the wrong fields.
     */
    public UploadBean(String file_id, String file_name, String file_show_name, String file_type, String file_img_url, String file_share_type, int file_action_num, String file_detail, String file_start_num, int file_point, String file_password, String file_time, String app_name, String app_packname, String app_version, String dev_id, String dev_phone, String dev_size) {
        this.file_id = file_id;
        this.file_name = file_name;
        this.file_show_name = file_show_name;
        this.file_type = file_type;
        this.file_img_url = file_img_url;
        this.file_share_type = file_share_type;
        this.file_action_num = file_action_num;
        this.file_detail = file_detail;
        this.file_start_num = file_start_num;
        this.file_point = file_point;
        this.file_password = file_password;
        this.file_time = file_time;
        this.app_name = app_name;
        this.app_packname = app_packname;
        this.app_version = app_version;
        this.dev_id = dev_id;
        this.dev_phone = dev_phone;
        this.dev_size = dev_size;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_show_name() {
        return file_show_name;
    }

    public void setFile_show_name(String file_show_name) {
        this.file_show_name = file_show_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getFile_img_url() {
        return file_img_url;
    }

    public void setFile_img_url(String file_img_url) {
        this.file_img_url = file_img_url;
    }

    public String getFile_share_type() {
        return file_share_type;
    }

    public void setFile_share_type(String file_share_type) {
        this.file_share_type = file_share_type;
    }

    public int getFile_action_num() {
        return file_action_num;
    }

    public void setFile_action_num(int file_action_num) {
        this.file_action_num = file_action_num;
    }

    public String getFile_detail() {
        return file_detail;
    }

    public void setFile_detail(String file_detail) {
        this.file_detail = file_detail;
    }

    public String getFile_start_num() {
        return file_start_num;
    }

    public void setFile_start_num(String file_start_num) {
        this.file_start_num = file_start_num;
    }

    public int getFile_point() {
        return file_point;
    }

    public void setFile_point(int file_point) {
        this.file_point = file_point;
    }

    public String getFile_password() {
        return file_password;
    }

    public void setFile_password(String file_password) {
        this.file_password = file_password;
    }

    public String getFile_time() {
        return file_time;
    }

    public void setFile_time(String file_time) {
        this.file_time = file_time;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getDev_phone() {
        return dev_phone;
    }

    public void setDev_phone(String dev_phone) {
        this.dev_phone = dev_phone;
    }

    public String getDev_size() {
        return dev_size;
    }

    public void setDev_size(String dev_size) {
        this.dev_size = dev_size;
    }
}
