package com.youyi.yypermissionlibrary.SDK;

/** Stand-in for the youyi permission SDK: whether the permission is granted, else why it is wanted. */
public interface OnPerListener {
    void result(boolean isHadPer, String notHasPerMes);
}
