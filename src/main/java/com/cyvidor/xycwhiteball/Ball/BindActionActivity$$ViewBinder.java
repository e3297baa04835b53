/*
 * Binds the activity's title bar, tab strip and pager to views found by id in the given source,
 * casting each to its field type. unbind clears the same three fields. Because each lookup is
 * required, a missing id stops binding with an error naming the field.
 */
package com.cyvidor.xycwhiteball.Ball;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.cyvidor.xycwhiteball.R;

public class BindActionActivity$$ViewBinder<T extends BindActionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The same id and field description go to both the lookup and the cast, so either failure
        // names the offending field.
        target.mIdTitleBar = (LmiotTitleBar) finder.castView(finder.<View>findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'"), R.id.id_title_bar, "field 'mIdTitleBar'");
        target.mTabLayout = (TabLayout) finder.castView(finder.<View>findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
        target.mIdViewpager = (ViewPager) finder.castView(finder.<View>findRequiredView(source, R.id.id_viewpager, "field 'mIdViewpager'"), R.id.id_viewpager, "field 'mIdViewpager'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views.
        target.mIdTitleBar = null;
        target.mTabLayout = null;
        target.mIdViewpager = null;
    }
}
