/*
 * Hosts a tabbed pager with one tab per tool group from ToolGroupEnum, in the enum's declaration
 * order. onCreate binds the views and wires the title bar's back and menu buttons to close the
 * screen. The menu path sometimes shows an ad before closing. It then builds the adapter from the
 * enum values and links the tab strip to the pager. The adapter reads mToolGroupEnums, so that
 * array must be assigned before setAdapter asks for pages.
 */
package com.cyvidor.xycwhiteball.FloatBallBind;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.cyvidor.xycwhiteball.AD.ADSDK;
import com.cyvidor.xycwhiteball.Activity.BaseActivity;
import com.cyvidor.xycwhiteball.BallAction.ToolGroupEnum;
import com.cyvidor.xycwhiteball.R;
import com.cyvidor.xycwhiteball.Util.RandomUtil;

public class BBindFloatActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    TabLayout mTabLayout;
    ViewPager mIdViewpager;

    private MyPagerAdpater adpater;
    private ToolGroupEnum[] mToolGroupEnums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btk_float_action);
        initView();

        //标题栏按钮被点击
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }
            // When the ad flag is set the screen closes at once. Otherwise an ad is shown only
            // when the random helper returns 2, and finish runs from the ad callback whether or
            // not the ad succeeded.
            @Override
            public void onMenuClick(View view) {
                //判断是否打开了广告
                if (ADSDK.mIsGDT){
                    //直接销毁
                    finish();
                }else {
                    //如果没有广告，随机
                    //如果结果等于2,显示广告
                    if (RandomUtil.getRandomNum(1, 5) == 2) {
                        ADSDK.getInstance().showAD(BBindFloatActivity.this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isSucessed) {
                                //广告关闭后，销毁activity
                                finish();
                            }
                        });
                    } else {
                        //其他数字，销毁
                        finish();
                    }
                }
            }
            @Override
            public void onBackClick(View view) {
                finish();
            }
        });

        //初始化viewpagert的选项
        mToolGroupEnums = ToolGroupEnum.values();
        adpater = new MyPagerAdpater(getSupportFragmentManager());
        // A limit equal to the page count keeps every tab's fragment alive while swiping, so no
        // page is torn down and rebuilt when the user switches away.
        mIdViewpager.setOffscreenPageLimit(mToolGroupEnums.length);
        mIdViewpager.setAdapter(adpater);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds one tab per adapter page and takes each label from
        // getPageTitle.
        mTabLayout.setupWithViewPager(mIdViewpager);
        // The first color is for unselected tabs and the second is for the selected one.
        mTabLayout.setTabTextColors(getResources().getColor(R.color.detail_color), getResources().getColor(R.color.colorAccent));
        //当切换viewpager选项时
        mIdViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mIdViewpager = (ViewPager) findViewById(R.id.id_viewpager);
    }

    /**
     * 悬浮窗操作的viewpager的adavpter
     */
    class MyPagerAdpater extends FragmentPagerAdapter {

        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
            // The APP group gets the searchable installed-app list, and every other group gets the
            // generic fragment; both receive this activity and their group.
            ToolGroupEnum tge = mToolGroupEnums[position];
            switch (tge) {
                case APP:
                    return new BBindFragment_APP(BBindFloatActivity.this, tge);
                default:
                    return new BBindFragment_Defaul(BBindFloatActivity.this, tge);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mToolGroupEnums[position].getGroupName();
        }

        @Override
        public int getCount() {
            return mToolGroupEnums.length;
        }
    }

}
