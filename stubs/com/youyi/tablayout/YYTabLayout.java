/*
 * Titles beyond the pager's tab count are ignored; a newly chosen tab goes to select, a tapped
 * current one to selectAgain.
 */
package com.youyi.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.List;

/** Stand-in for the youyi tab layout: the design TabLayout tied to a ViewPager, with the given titles. */
public class YYTabLayout extends TabLayout {

    public interface OnSelectListener {
        void select(int position);

        void selectAgain(int position);
    }

    public YYTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> titles, ViewPager viewPager, final OnSelectListener listener) {
        setupWithViewPager(viewPager);
        for (int i = 0; i < titles.size() && i < getTabCount(); i++) {
            getTabAt(i).setText(titles.get(i));
        }
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                listener.select(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                listener.selectAgain(tab.getPosition());
            }
        });
    }
}
