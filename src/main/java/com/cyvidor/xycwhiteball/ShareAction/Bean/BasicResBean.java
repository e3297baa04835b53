/*
 * Minimal reply holding only the status code and message. Replies that also return data use their
 * own classes, which hold these same two fields plus data.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

/**
 * 应答: errcode 1 is success, else errmsg says why.
 */
public class BasicResBean {
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
