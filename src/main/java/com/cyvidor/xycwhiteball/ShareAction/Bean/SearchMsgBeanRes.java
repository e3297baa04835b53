package com.cyvidor.xycwhiteball.ShareAction.Bean;

import java.util.List;

/**
 * 评分列表
 */
public class SearchMsgBeanRes {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private int errcode;
        private String errmsg;
        private DataBean data;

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

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private List<GradeListBean> gradeList;

            public List<GradeListBean> getGradeList() {
                return gradeList;
            }

            public void setGradeList(List<GradeListBean> gradeList) {
                this.gradeList = gradeList;
            }

            public static class GradeListBean {
                private int comment_start;
                private int comment_num;

                public int getComment_start() {
                    return comment_start;
                }

                public void setComment_start(int comment_start) {
                    this.comment_start = comment_start;
                }

                public int getComment_num() {
                    return comment_num;
                }

                public void setComment_num(int comment_num) {
                    this.comment_num = comment_num;
                }
            }
        }
    }
}
