/*
 * Holds one file record as plain fields: the file itself, its review state, download and comment
 * counts, and the app and user it belongs to. DaoSession registers this class with FileBeanDao,
 * which persists its instances. A record is filled either all at once through the full constructor
 * or field by field through setters after the no-argument constructor. No method here validates,
 * converts or copies a value, and each getter returns the field exactly as last stored.
 */
package com.cyvidor.xycwhiteball.Bean.SQL;

/**
 * 文件数据类型
 */
public class FileBean {
    /**
     * Boxed Long, so unlike the int fields it can be null; the no-argument constructor leaves it
     * null.
     */
    private Long id; //主键
    private String file_id; //文件id
    private String file_name; //文件真实名称
    private String file_show_name; //文件显示名称
    private String file_type; //文件类型 type
    private String file_img_url; //文件显示图片路径
    private String file_share_type; //文件分享类型
    /**
     * The int counters start at 0 after the no-argument constructor, so a zero can't be told apart
     * from a value never set.
     */
    private int file_action_num; //文件操作序号
    private String file_detail; //介绍
    /**
     * Kept as text; nothing in this class parses it or handles units, so callers must convert it
     * before doing any arithmetic.
     */
    private String file_size; //大小
    /**
     * Any int is accepted here; the class defines no set of allowed values for this flag or for
     * the review state below it.
     */
    private int file_enable_down; //可下载
    private int file_check_state; //审核状态
    private String file_check_msg; //审核信息
    private int file_down_num; //下载次数
    private int file_comment_num; //评论次数
    /**
     * Stored as a String rather than a number, unlike the other counts.
     */
    private String file_start_num; //评分
    private int file_point; //积分
    private String file_password; //密码
    private String file_time; //上传时间
    private String app_name; //app名称
    private String app_packname; //app packname
    private String app_version; //app version
    private String dev_id; //user id
    private String dev_phone; //user phone
    /**
     * Carries no comment of its own; it is the last parameter of the full constructor.
     */
    private String dev_size;

    /**
     * Takes all 25 values in field declaration order. Because so many parameters share the String
     * type, swapping two of them (for example file_name and file_show_name) still compiles and
     * stores each in the wrong field. Nulls are stored as given.
     */
    public FileBean(Long id, String file_id, String file_name, String file_show_name, String file_type, String file_img_url, String file_share_type, int file_action_num, String file_detail, String file_size, int file_enable_down, int file_check_state, String file_check_msg, int file_down_num, int file_comment_num, String file_start_num, int file_point, String file_password, String file_time, String app_name, String app_packname, String app_version, String dev_id, String dev_phone, String dev_size) {
        this.id = id;
        this.file_id = file_id;
        this.file_name = file_name;
        this.file_show_name = file_show_name;
        this.file_type = file_type;
        this.file_img_url = file_img_url;
        this.file_share_type = file_share_type;
        this.file_action_num = file_action_num;
        this.file_detail = file_detail;
        this.file_size = file_size;
        this.file_enable_down = file_enable_down;
        this.file_check_state = file_check_state;
        this.file_check_msg = file_check_msg;
        this.file_down_num = file_down_num;
        this.file_comment_num = file_comment_num;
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

    /**
     * Leaves every String and the id null and every int at 0; the setters fill the fields in
     * afterwards.
     */
    public FileBean() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Stores the caller's id as given, null included; nothing here checks it against existing
     * records.
     */
    public void setId(Long id) {
        this.id = id;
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

    /**
     * Returns the raw text; it may be null if neither constructor nor setter supplied it.
     */
    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public int getFile_enable_down() {
        return file_enable_down;
    }

    public void setFile_enable_down(int file_enable_down) {
        this.file_enable_down = file_enable_down;
    }

    public int getFile_check_state() {
        return file_check_state;
    }

    public void setFile_check_state(int file_check_state) {
        this.file_check_state = file_check_state;
    }

    public String getFile_check_msg() {
        return file_check_msg;
    }

    public void setFile_check_msg(String file_check_msg) {
        this.file_check_msg = file_check_msg;
    }

    public int getFile_down_num() {
        return file_down_num;
    }

    public void setFile_down_num(int file_down_num) {
        this.file_down_num = file_down_num;
    }

    public int getFile_comment_num() {
        return file_comment_num;
    }

    public void setFile_comment_num(int file_comment_num) {
        this.file_comment_num = file_comment_num;
    }

    /**
     * Returns the rating text unparsed; an empty or null value passes through unchanged.
     */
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

    /**
     * May be null after the no-argument constructor, as with every other String field.
     */
    public String getDev_size() {
        return dev_size;
    }

    public void setDev_size(String dev_size) {
        this.dev_size = dev_size;
    }
}
