/*
 * Reply listing the comments of one share: errcode and errmsg give the status, and data holds one
 * DataBean per comment. Each DataBean carries the comment fields that AddMsgBean sends: id, text,
 * rating and time. It also has the share's file_id and the device id, and adds a review state. The
 * app name, package and version sent with a comment are not part of this reply.
 */
package com.cyvidor.xycwhiteball.ShareAction.Bean;

import java.util.List;

/**
 * 一个分享的评论
 */
public class SearchMsgListBeanRes {
    private int errcode;
    private String errmsg;
    /**
     * Held as a list directly, not wrapped as in SearchFileBeanByPageRes. It stays null if the
     * reply carries no data, so check it before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String comment_id;
        private String comment_msg;
        /**
         * An int, as in AddMsgBean, so a missing value reads as 0.
         */
        private int comment_start;
        private String comment_time;
        /**
         * Present only in the reply, not in AddMsgBean; it is an int code like CheckFileBean's
         * file_check_state.
         */
        private int comment_check_state;
        private String file_id;
        private String dev_id;

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getComment_msg() {
            return comment_msg;
        }

        public void setComment_msg(String comment_msg) {
            this.comment_msg = comment_msg;
        }

        public int getComment_start() {
            return comment_start;
        }

        public void setComment_start(int comment_start) {
            this.comment_start = comment_start;
        }

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public int getComment_check_state() {
            return comment_check_state;
        }

        public void setComment_check_state(int comment_check_state) {
            this.comment_check_state = comment_check_state;
        }

        public String getFile_id() {
            return file_id;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public String getDev_id() {
            return dev_id;
        }

        public void setDev_id(String dev_id) {
            this.dev_id = dev_id;
        }
    }
}
