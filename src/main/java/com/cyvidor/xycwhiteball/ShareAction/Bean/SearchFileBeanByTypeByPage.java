/*
 * Request body for a paged list of shares of one share type, for the given app package.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

/**
 * 按分类分页查询
 */
public class SearchFileBeanByTypeByPage {
    private String app_packname;
    /**
     * A string; FileBeanSqlUtil's cache filters its File_share_type column against the type enum's
     * toString(), so the same text is what matches locally.
     */
    private String file_share_type;
    private int pageNum;
    private int pageCount;

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public String getFile_share_type() {
        return file_share_type;
    }

    public void setFile_share_type(String file_share_type) {
        this.file_share_type = file_share_type;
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
