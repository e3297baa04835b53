/*
 * Shows one share category's files in a refreshable list, reading cached rows first and going to
 * the network only when none are cached. onCreateView binds the views, sets up the refresh
 * listeners and list layout, then calls getData. getData fills mNowDataList from FileBeanSqlUtil;
 * if that comes back empty it fetches page 1 through ShareUtils, stores it and reads the cache
 * again. showListView sorts the list by download count and attaches a new adapter. Pull-to-refresh
 * empties the category's cache and reloads, and load-more appends further pages; network callbacks
 * are ignored unless the fragment isVisible.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.cyvidor.xycwhiteball.Bean.SQL.FileBean;
import com.cyvidor.xycwhiteball.Bean.SQL.FileBeanSqlUtil;
import com.cyvidor.xycwhiteball.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShareFragment_Detail extends Fragment implements View.OnClickListener {

    LinearLayout mIdEmpty;
    RecyclerView mRecyclerView;
    TextView mIdBottomTip;
    SmartRefreshLayout mRefreshLayout;
    NestedScrollView mIdNetscrollview;
    private Activity mActivity;
    private Context myContext;
    /**
     * Hot is only the default; the type actually shown comes from the constructor or, for a
     * recreated fragment, from the "type" argument.
     */
    private ShareTypeEnum mShareTypeEnum = ShareTypeEnum.Hot;
    /**
     * getData replaces this list wholesale, load-more appends to it, and the adapter is given this
     * same instance.
     */
    private List<FileBean> mNowDataList = new ArrayList<>();
    private ToolShareAdapter mToolShareAdapter;
    private int mPagerNUm;
    private LinearLayoutManager mLayoutManager;

    /**
     * The context is used for the layout manager and the adapter. The type is also kept as an
     * argument: the no-argument constructor (a recreated fragment) leaves the context null until
     * onCreateView, which takes the activity and the type argument.
     */
    public ShareFragment_Detail(Context context, ShareTypeEnum typeEnum) {
        super();
        this.myContext = context;
        this.mShareTypeEnum = typeEnum;
        Bundle args = new Bundle();
        args.putSerializable("type", typeEnum);
        setArguments(args);
    }

    public ShareFragment_Detail() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null context means the no-argument constructor ran, so both the context and the type
        // must be recovered here before any view work.
        if (myContext == null) {
            myContext = getMyActivity();
            mShareTypeEnum = (ShareTypeEnum) getArguments().getSerializable("type");
        }
        View view = inflater.inflate(R.layout.bz_fragment_share_detail, null);
        mIdEmpty = view.findViewById(R.id.id_empty);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mIdBottomTip = view.findViewById(R.id.id_bottom_tip);
        mIdNetscrollview = view.findViewById(R.id.id_netscrollview);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mIdEmpty.setOnClickListener(this);
        setRresh();
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), -1, 40, 99);
        mRecyclerView.addItemDecoration(itemDecoration);
        mLayoutManager = new LinearLayoutManager(myContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setFocusable(false);
        // Must come after the findViewById calls and setRresh, because getData touches the bottom
        // tip and refresh layout.
        getData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void setRresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Emptying this type's cache makes the cache read in getData return nothing, which
                // sends it down the network path that finishes the refresh.
                FileBeanSqlUtil.getInstance().delAllByType(mShareTypeEnum);
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Nothing is appended before the first page is shown.
                if (mToolShareAdapter == null) {
                    mRefreshLayout.finishLoadMore(false);
                    return;
                }
                // The next page follows the rows shown (cached pages included), so a failed page
                // is asked for again.
                mPagerNUm = (mNowDataList.size() + ShareUtils.pageCount - 1) / ShareUtils.pageCount + 1;

                ShareUtils.getInstance().searchByType(mShareTypeEnum, mPagerNUm, new ShareUtils.OnFileListener() {
                    @Override
                    public void result(boolean success, String msg, List<FileBean> data) {
                        // Results that arrive after the fragment is no longer visible are dropped,
                        // so its views are not touched.
                        if (isVisible()) {
                            if (success) {
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                // An empty page is taken as the end of the list: the bottom tip
                                // appears and load-more is switched off until getData turns it
                                // back on.
                                if (data.size() == 0) {
                                    Log.d("ShareFragment_Detail", "已经到底了哦");
                                    mIdBottomTip.setVisibility(View.VISIBLE);
                                    mRefreshLayout.setEnableLoadMore(false);
                                    mRefreshLayout.finishLoadMore(true);
                                    mToolShareAdapter.setData(mNowDataList, "");
                                } else {
                                    mIdBottomTip.setVisibility(View.GONE);
                                    mRefreshLayout.setEnableLoadMore(true);
                                    mRefreshLayout.finishLoadMore(true);

                                    //保存数据库,
                                    FileBeanSqlUtil.getInstance().addList(data);

                                    // Appended rows keep the server's order, because only
                                    // showListView sorts the list.
                                    mNowDataList.addAll(data);
                                    mToolShareAdapter.setData(mNowDataList, "");
                                }

                            } else {
                                mRefreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Starts again from page 1, hiding the end tip and turning load-more back on before the list
     * is refilled.
     */
    private void getData() {
        mPagerNUm = 1;
        mIdBottomTip.setVisibility(View.GONE);
        mRefreshLayout.setEnableLoadMore(true);
        mNowDataList = FileBeanSqlUtil.getInstance().searchByType(mShareTypeEnum);
        // The network is only asked when nothing is cached for this type, so cached rows win over
        // a fresh first page.
        if (mNowDataList.size() == 0) {
            ShareUtils.getInstance().searchByType(mShareTypeEnum, mPagerNUm, new ShareUtils.OnFileListener() {
                @Override
                public void result(boolean success, String msg, List<FileBean> data) {
                    if (isVisible()) {
                        if (success) {
                            if (isVisible()) {

                                // The refresh header is finished only on this network path.
                                mRefreshLayout.finishRefresh(true);
                                //保存数据库,
                                FileBeanSqlUtil.getInstance().addList(data);
                                // The list is read back from the cache rather than taken from
                                // data, so it holds whatever the cache has for this type after the
                                // insert.
                                mNowDataList = FileBeanSqlUtil.getInstance().searchByType(mShareTypeEnum);
                            }
                        } else {
                            // On failure showListView still runs below, so the empty placeholder
                            // appears when nothing was cached.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh(false);
                            }
                        }
                        //显示在页面上

                        showListView();
                    }

                }
            });
        } else {
            showListView();
        }

    }

    /**
     * Builds a new adapter on every call; until the first call the adapter is null, and the
     * load-more handler declines to run.
     */
    private void showListView() {
        if (mNowDataList == null) {
            mNowDataList = new ArrayList<>();
        }

        Log.d("ShareFragment_Detail", "mNowDataList.size():" + mNowDataList.size());
        try {
            if (mNowDataList.size() == 0) {

                mIdEmpty.setVisibility(View.VISIBLE);
            } else {
                mIdEmpty.setVisibility(View.GONE);
            }
            // Sorting happens in place, so mNowDataList itself is reordered before the adapter
            // receives it.
            sortList(mNowDataList);
            mToolShareAdapter = new ToolShareAdapter(myContext, false, mNowDataList);
            mRecyclerView.setAdapter(mToolShareAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Orders by download count, highest first; equal counts compare as 0, and Collections.sort is
     * stable, so counts 3, 10, 3 become 10, 3, 3 with the two 3s in their earlier order.
     */
    private static void sortList(List<FileBean> data) {
        Collections.sort(data, new Comparator<FileBean>() {
            @Override
            public int compare(FileBean o1, FileBean o2) {
                if (o1.getFile_down_num() > o2.getFile_down_num()) {
                    return -1;
                }
                if (o1.getFile_down_num() == o2.getFile_down_num()) {
                    return 0;
                }
                return 1;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the empty placeholder hides it, shows the refresh header and reloads the list.
        if (id == R.id.id_empty) {
            mIdEmpty.setVisibility(View.GONE);
            mRefreshLayout.autoRefresh();
            getData();
        }
    }
}
