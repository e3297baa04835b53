/*
 * Shows one page per entry of the tab title list, each page being a BindFragment for the bind ID
 * passed in the launching intent. onCreate inflates the layout and binds the views. It reads the
 * ID, makes the title bar's back button finish the activity, and then joins the pager, its adapter
 * and the tab strip. The inner adapter builds each page from the activity's bind ID and the page
 * position, and takes titles and page count from the same array.
 */
package com.cyvidor.xycwhiteball.Ball;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.cyvidor.xycwhiteball.Activity.BaseActivity;
import com.cyvidor.xycwhiteball.R;

public class BindActionActivity extends BaseActivity {


    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_viewpager)
    ViewPager mIdViewpager;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;

    private MyPagerAdpater adpater;
    private String mBindID;

    /**
     * String resource ids, in page order; the length sets the page count and each index is a
     * page's title.
     */
    private int[] tabs = {
            R.string.kuai, R.string.user_app, R.string.sys_set
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_action);
        // Must follow setContentView so the views exist, and precede any use of the bound fields.
        ButterKnife.bind(this);
        // Null if the intent lacks the extra; read here so getItem sees it when pages are built.
        mBindID = getIntent().getStringExtra("bindID");
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        adpater = new MyPagerAdpater(getSupportFragmentManager());
        // A limit of 4 exceeds the three pages, so every page stays alive once created.
        mIdViewpager.setOffscreenPageLimit(4);
        mIdViewpager.setAdapter(adpater);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Tabs are built from the adapter's page titles, so the adapter has to be set on the pager
        // first.
        mTabLayout.setupWithViewPager(mIdViewpager);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.text_color), getResources().getColor(R.color.colorAccent));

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

    class MyPagerAdpater extends FragmentPagerAdapter {

        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Called only when the fragment manager holds no fragment for that position, so each
            // page is built once, with position 0 to 2.
            return new BindFragment(BindActionActivity.this, mBindID, position);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For example, position 1 gives the text of R.string.user_app.
            return getString(tabs[position]);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }
}
