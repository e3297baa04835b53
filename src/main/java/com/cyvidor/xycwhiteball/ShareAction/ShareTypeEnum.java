/*
 * Share categories, each with a display name; the upload popup lists them in declaration order and
 * uploads send the constant's name.
 */
package com.cyvidor.xycwhiteball.ShareAction;

public enum ShareTypeEnum {
    Hot("热门"), TOOL("效率"), AI("工具"),
    Other("其他");


    private String shareTypeName;

    ShareTypeEnum(String typeName) {
        this.shareTypeName = typeName;
    }


    public String getShareTypeName() {
        return shareTypeName;
    }

    public void setShareTypeName(String shareTypeName) {
        this.shareTypeName = shareTypeName;
    }
}
