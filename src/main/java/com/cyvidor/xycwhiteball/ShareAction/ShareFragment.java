/*
 * Hosts the share section: a title bar above a tab strip and a pager, with one
 * ShareFragment_Detail page for each ShareTypeEnum value, each titled by its type name. The view
 * is rebuilt on every onCreateView call, after any earlier view is detached from its parent. The
 * title bar's back button opens an upload prompt that starts ShareUploadActivity with an empty
 * "autoID" when confirmed, and its menu button opens ShareSelfActivity. mContext comes from the
 * constructor or, when that was not used, from the activity recorded in onAttach.
 */
package com.cyvidor.xycwhiteball.ShareAction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youyi.tablayout.YYTabLayout;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.cyvidor.xycwhiteball.AD.OnBasicListener;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment extends Fragment {
    private final static String TAG = "ShareFragment";
    private Context mContext;
    private View mView;
    private Intent mIntent;

    /**
     * Stored in onAttach and used as the context when none was passed in, for example when the
     * system recreates the fragment through the no-argument constructor.
     */
    Activity mActivity;
    TitleBarView mIdTitleBar;
    YYTabLayout mIdTablayout;
    ViewPager mIdViewpager;

    /**
     * Tab titles, filled in the same order as the pages, so tab i names page i.
     */
    private List<String> mTitleList;


    public ShareFragment() {

    }

    public ShareFragment(Context context) {
        mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view cached by an earlier call is removed from its parent and dropped; a fresh one is
        // inflated below in every case.
        if (mView != null) {
            ViewGroup p = (ViewGroup) mView.getParent();
            if (p != null) {
                // 先把要显示的View从父View中删除
                p.removeView(mView);
            }
            mView = null;
        }
        if (mContext == null) {
            mContext = getMyActivity();
        }

        mView = View.inflate(mContext, R.layout.bz_fragment_share, null);
        mIdTitleBar = mView.findViewById(R.id.id_title_bar);
        mIdTablayout = mView.findViewById(R.id.id_tablayout);
        mIdViewpager = mView.findViewById(R.id.id_viewpager);
        setViewPager();


        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                ShareUtils.getInstance().uploadTipDialog(mContext, new OnBasicListener() {
                    @Override
                    public void result(boolean confirm, String data) {
                        if (confirm) {
                            mIntent = new Intent(mContext, ShareUploadActivity.class);
                            mIntent.putExtra("autoID", "");
                            mContext.startActivity(mIntent);
                        }
                    }
                });
            }

            @Override
            public void onMenuClick(View v) {
                ActivityUtil.skipActivity(mContext, ShareSelfActivity.class);
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        return mView;
    }

    private void setViewPager() {
        List<Fragment> mList = new ArrayList<>();
        mTitleList = new ArrayList<>();

        // One page per enum constant, in declaration order, so adding a constant adds a tab.
        for (ShareTypeEnum shareTypeEnum : ShareTypeEnum.values()) {
            mList.add(new ShareFragment_Detail(mContext, shareTypeEnum));
            mTitleList.add(shareTypeEnum.getShareTypeName());
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        mIdViewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mList));
        setMethod(mIdViewpager, mIdTablayout);
    }

    private void setMethod(ViewPager mViewpager, YYTabLayout mTablayout) {
        // The select callbacks are empty; the tab layout is given the pager, and switching pages
        // is left to it.
        mTablayout.setData(mTitleList, mViewpager, new YYTabLayout.OnSelectListener() {
            @Override
            public void select(int position) {
            }

            @Override
            public void selectAgain(int position) {
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Serves the page list built in setViewPager. getItem returns those same instances, each
     * created with the mContext in effect at that time.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }
}
