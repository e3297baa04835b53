/*
 * Callback that receives the grade list entries of a search message response through result.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import com.cyvidor.xycwhiteball.ShareAction.Bean.SearchMsgBeanRes;

import java.util.List;

public interface OnMsgListener {

    public void result(List<SearchMsgBeanRes.BodyBean.DataBean.GradeListBean> list);
    
}
