/*
 * Plain mutable record of one old-style binding. The full constructor takes every column and the
 * empty one leaves all fields unset. DoActionUtils reads its action type and detail to run it.
 */
package com.cyvidor.xycwhiteball.Bean;

/**
 * 旧版绑定的动作 (Ball/*), in its own table: detailJson is the value the action runs with.
 */
public class BindBean {
    /**
     * Boxed, so unlike sort it can be null.
     */
    private Long id;
    private String bindID;
    private String bindName;
    /**
     * Holds an ActionEnum constant's name; DoActionUtils turns it back with valueOf, so it must
     * match a name exactly, case included.
     */
    private String bindActionType;
    private String bindActionName;
    private String bindActionRemark;
    /**
     * DoActionUtils reads it as a plain string: a package name, an Intent action, "1" for on or
     * share, or a digit percentage.
     */
    private String detailJson;
    /**
     * Defaults to 0 when the empty constructor is used.
     */
    private int sort;
    /**
     * Kept as a string, not as a parsed time.
     */
    private String createTime;

    public BindBean(Long id, String bindID, String bindName, String bindActionType, String bindActionName, String bindActionRemark, String detailJson, int sort, String createTime) {
        this.id = id;
        this.bindID = bindID;
        this.bindName = bindName;
        this.bindActionType = bindActionType;
        this.bindActionName = bindActionName;
        this.bindActionRemark = bindActionRemark;
        this.detailJson = detailJson;
        this.sort = sort;
        this.createTime = createTime;
    }

    public BindBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBindID() {
        return bindID;
    }

    public void setBindID(String bindID) {
        this.bindID = bindID;
    }

    public String getBindName() {
        return bindName;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public String getBindActionType() {
        return bindActionType;
    }

    public void setBindActionType(String bindActionType) {
        this.bindActionType = bindActionType;
    }

    public String getBindActionName() {
        return bindActionName;
    }

    public void setBindActionName(String bindActionName) {
        this.bindActionName = bindActionName;
    }

    public String getBindActionRemark() {
        return bindActionRemark;
    }

    public void setBindActionRemark(String bindActionRemark) {
        this.bindActionRemark = bindActionRemark;
    }

    public String getDetailJson() {
        return detailJson;
    }

    public void setDetailJson(String detailJson) {
        this.detailJson = detailJson;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
