/*
 * Lists the files the current user has shared. onCreate binds the views, the title bar and the
 * list layout, then registers the refresh listener. onResume and pull-to-refresh both call
 * getSelfShare, which asks ShareUtils.searchSelfShareFile for the list. On success showListView
 * attaches a new adapter; on failure an error toast shows the returned message. The upload screen
 * opens this activity when its upload limit is reached.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.cyvidor.xycwhiteball.Activity.BaseActivity;
import com.cyvidor.xycwhiteball.Bean.SQL.FileBean;
import com.cyvidor.xycwhiteball.R;

import java.util.List;

public class ShareSelfActivity extends BaseActivity {

    TextView mIdEmpty;
    RecyclerView mRecyclerView;
    TitleBarView mIdTitleBar;
    SmartRefreshLayout mRefreshLayout;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btk_share_self);
        // initView has to run first, because setTitle, setRresh and the list setup below use the
        // fields it fills.
        initView();
        setTitle();
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), -1, 20, 99);
        mRecyclerView.addItemDecoration(itemDecoration);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setFocusable(false);
        setRresh();
    }

    private void setRresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header is closed after a fixed 2000 ms delay, not when the request returns;
                // the list updates whenever the result arrives.
                refreshlayout.finishRefresh(2000);
                getSelfShare(ShareSelfActivity.this);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from another screen shows the current
        // list.
        getSelfShare(this);
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                //更多点击
            }

            @Override
            public void onTitleClick(View v) {

                //title点击
            }
        });
    }

    private void getSelfShare(Context context) {
        ShareUtils.getInstance().searchSelfShareFile(context, new ShareUtils.OnFileListener() {
            @Override
            public void result(boolean success, String msg, List<FileBean> data) {
                if (success) {
                    showListView(data);
                } else {
                    // On failure the list already on screen is left unchanged.
                    ToastUtil.err(msg);
                }
            }
        });
    }

    private void showListView(List<FileBean> data) {
        try {
            if (data.size() == 0) {
                if (mIdEmpty != null) {
                    mIdEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                if (mIdEmpty != null) {
                    mIdEmpty.setVisibility(View.GONE);
                }
            }


            // Passes true where the category fragment passes false to the same adapter; a new
            // adapter replaces the old one on each load.
            ToolShareAdapter toolShareAdapter = new ToolShareAdapter(this, true, data);
            if (mRecyclerView != null) {
                mRecyclerView.setAdapter(toolShareAdapter);
                mRecyclerView.setNestedScrollingEnabled(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        mIdEmpty = (TextView) findViewById(R.id.id_empty);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
    }
}
