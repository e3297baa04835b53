/*
 * Binds BallFragment's seven annotated views from its layout when ButterKnife.bind(this, root) is
 * called: the title bar, the switch and settings rows, the action grid and three image views.
 * Every lookup is required, so a layout missing any id fails when the fragment view is created.
 * unbind clears each field again.
 */
package com.cyvidor.xycwhiteball.Ball;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.cyvidor.xycwhiteball.R;

public class BallFragment$$ViewBinder<T extends BallFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_float, "field 'mIdTitleFloat'");
    target.mIdTitleFloat = finder.castView(view, R.id.id_title_float, "field 'mIdTitleFloat'");
    view = finder.findRequiredView(source, R.id.id_open_layout, "field 'mIdOpenLayout'");
    target.mIdOpenLayout = finder.castView(view, R.id.id_open_layout, "field 'mIdOpenLayout'");
    view = finder.findRequiredView(source, R.id.id_setting_layout, "field 'mIdSettingLayout'");
    target.mIdSettingLayout = finder.castView(view, R.id.id_setting_layout, "field 'mIdSettingLayout'");
    view = finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'");
    target.mIdGridview = finder.castView(view, R.id.id_gridview, "field 'mIdGridview'");
    view = finder.findRequiredView(source, R.id.id_close, "field 'mIdClose'");
    target.mIdClose = finder.castView(view, R.id.id_close, "field 'mIdClose'");
    view = finder.findRequiredView(source, R.id.id_home, "field 'mIdHome'");
    target.mIdHome = finder.castView(view, R.id.id_home, "field 'mIdHome'");
    view = finder.findRequiredView(source, R.id.id_setting, "field 'mIdSetting'");
    target.mIdSetting = finder.castView(view, R.id.id_setting, "field 'mIdSetting'");
  }

  /**
   * Called from the fragment's onDestroyView. It nulls every view field so the fragment does not
   * keep a destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.mIdTitleFloat = null;
    target.mIdOpenLayout = null;
    target.mIdSettingLayout = null;
    target.mIdGridview = null;
    target.mIdClose = null;
    target.mIdHome = null;
    target.mIdSetting = null;
  }
}
