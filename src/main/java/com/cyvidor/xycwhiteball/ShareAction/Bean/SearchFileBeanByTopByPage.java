/*
 * Request body for a paged list of shares for the given app package. Unlike the by-name and
 * by-type requests, it has no filter field, only the page fields.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

/**
 * 按下载次数分页查询
 */
public class SearchFileBeanByTopByPage {
    private String app_packname;
    private int pageNum;
    private int pageCount;

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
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
