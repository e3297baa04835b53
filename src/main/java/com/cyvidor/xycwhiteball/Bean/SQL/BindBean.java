/*
 * Plain data object for one row of the BIND_BEAN table, read and written by BindBeanDao in the
 * same package. The full constructor takes fields in table column order, which is the order
 * BindBeanDao.readEntity passes cursor values. The no-argument constructor leaves every object
 * field null and both int fields 0.
 */
package com.cyvidor.xycwhiteball.Bean.SQL;

/**
 * 一个绑定的动作: bindID is the key callers look up (a ToolEnum name, a package name or TimeUtils.createID()); mValueBean is stored through ValueBean_Converter.
 */
public class BindBean {
    /**
     * The row key. It stays null until the row is inserted; BindBeanSqlUtil.addList sets it to the
     * local row's id so that a save overwrites that row.
     */
    private Long id;
    private String bindID;
    private String bindName;
    private String bindIcon;
    private String bindActionType;
    /**
     * Primitive, so an unset value is 0 and is still written. BindBeanSqlUtil.searchList orders
     * rows by it.
     */
    private int sort;
    private String actionID;
    /**
     * Also primitive, stored in a NOT NULL column and defaulting to 0.
     */
    private int versionCode;
    private String versionName;
    /**
     * Null here leaves the M_VALUE_BEAN column NULL, and a NULL column reads back as null without
     * calling the converter.
     */
    private ValueBean mValueBean;

    public BindBean(Long id, String bindID, String bindName, String bindIcon, String bindActionType, int sort, String actionID, int versionCode, String versionName, ValueBean mValueBean) {
        this.id = id;
        this.bindID = bindID;
        this.bindName = bindName;
        this.bindIcon = bindIcon;
        this.bindActionType = bindActionType;
        this.sort = sort;
        this.actionID = actionID;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.mValueBean = mValueBean;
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

    public String getBindIcon() {
        return bindIcon;
    }

    public void setBindIcon(String bindIcon) {
        this.bindIcon = bindIcon;
    }

    public String getBindActionType() {
        return bindActionType;
    }

    public void setBindActionType(String bindActionType) {
        this.bindActionType = bindActionType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * The accessors use the MValueBean spelling, which is the form BindBeanDao calls.
     */
    public ValueBean getMValueBean() {
        return mValueBean;
    }

    public void setMValueBean(ValueBean mValueBean) {
        this.mValueBean = mValueBean;
    }
}
