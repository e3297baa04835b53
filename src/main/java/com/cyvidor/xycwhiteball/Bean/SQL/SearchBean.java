/*
 * Plain entity for one search record: a nullable numeric id, the keyword and a time string.
 * SearchBeanDao maps these three fields to table columns and fills the object back from query
 * results.
 */
package com.cyvidor.xycwhiteball.Bean.SQL;

/**
 * 一条搜索记录; the keyword is unique, so searching a word again replaces its row.
 */
public class SearchBean {
    /**
     * Stays null until the row is inserted; SearchBeanDao then writes the generated row id back
     * here.
     */
    private Long id;
    private String keyWord;
    private String time;

    public SearchBean(Long id, String keyWord, String time) {
        this.id = id;
        this.keyWord = keyWord;
        this.time = time;
    }

    public SearchBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
