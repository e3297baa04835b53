/*
 * Request envelope with two parts: a HeadBean holding the command number and the nonce, timestamp
 * and signature strings, and a BodyBean wrapping the payload. Both are plain data with getters and
 * setters and do no checking.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

/**
 * 请求: head (cmd, noncestr, timestamp, sign) and body (the request bean as data).
 */
public class BasicPostBean {
    private HeadBean head;
    private BodyBean body;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class HeadBean {
        /**
         * An int, while the other three head fields are strings.
         */
        private int cmd;
        private String noncestr;
        private String timestamp;
        private String sign;

        public int getCmd() {
            return cmd;
        }

        public void setCmd(int cmd) {
            this.cmd = cmd;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    public static class BodyBean {
        /**
         * The body carries errcode and errmsg beside data, the same two status fields that
         * BasicResBean and the reply classes hold.
         */
        private int errcode;
        private String errmsg;
        /**
         * Typed as Object, so any request bean, such as an AddMsgBean or a DownloadBean, fits here
         * without a separate envelope class for each request.
         */
        private Object data;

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

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }
}
