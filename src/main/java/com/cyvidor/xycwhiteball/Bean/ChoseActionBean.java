/*
 * Holds one selectable action for the list: its group and action type, label, detail string and
 * icon. All values are set once in the constructor and can only be read afterwards, since there
 * are no setters.
 */
package com.cyvidor.xycwhiteball.Bean;

import android.graphics.drawable.Drawable;

import com.cyvidor.xycwhiteball.BallAction.ActionEnum;
import com.cyvidor.xycwhiteball.BallAction.GroupEnum;

/**
 * 旧版绑定页的一行: an action, its shown name, its detail (a package name for apps) and its icon.
 */
public class ChoseActionBean {
    private GroupEnum groupType;
    private ActionEnum actionType;
    private String showName;
    private String detailJson;
    private Drawable drawable;

    /**
     * Arguments are stored exactly as given, with no checks, so any of them may be null if the
     * caller passes null.
     */
    public ChoseActionBean(GroupEnum groupType, ActionEnum actionType, String showName, String detailJson, Drawable drawable) {
        this.groupType = groupType;
        this.actionType = actionType;
        this.showName = showName;
        this.detailJson = detailJson;
        this.drawable = drawable;
    }

    public GroupEnum getGroupType() {
        return groupType;
    }

    public ActionEnum getActionType() {
        return actionType;
    }

    public String getShowName() {
        return showName;
    }

    public String getDetailJson() {
        return detailJson;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
