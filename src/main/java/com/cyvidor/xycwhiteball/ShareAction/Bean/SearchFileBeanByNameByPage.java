/*
 * Request body for a paged search of shares by name, giving the app package, the name to match and
 * the page fields.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

/**
 * 按名称分页查询
 */
public class SearchFileBeanByNameByPage {
    private String app_packname;
    private String file_name;
    /**
     * pageNum and pageCount are ints, so they go out as 0 when the setters are never called.
     */
    private int pageNum;
    private int pageCount;

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
