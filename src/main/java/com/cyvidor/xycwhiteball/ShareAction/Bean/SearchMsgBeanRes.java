package com.cyvidor.xycwhiteball.ShareAction.Bean;

/**
 * 评分列表: only the nested type that OnMsgListener names.
 */
public class SearchMsgBeanRes {

    public static class BodyBean {

        public static class DataBean {

            public static class GradeListBean {
            }
        }
    }
}
