/*
 * Holds one keyword; the field is spelled keyword here, while SearchBean uses keyWord.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

/**
 * 热门搜索词
 */
public class HotBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
