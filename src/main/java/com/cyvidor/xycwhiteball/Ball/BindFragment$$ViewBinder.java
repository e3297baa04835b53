/*
 * Connects BindFragment's five view fields to views in an inflated layout and clears them again.
 * bind finds each id under source through the finder, which rejects a missing view using the
 * quoted field description, then casts the view to the field's type. unbind nulls the same five
 * fields, which BindFragment's UI-thread app loader checks before touching its views.
 */
package com.cyvidor.xycwhiteball.Ball;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvidor.xycwhiteball.R;

public class BindFragment$$ViewBinder<T extends com.cyvidor.xycwhiteball.Ball.BindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_search_edit, "field 'mIdSearchEdit'");
    target.mIdSearchEdit = finder.castView(view, R.id.id_search_edit, "field 'mIdSearchEdit'");
    view = finder.findRequiredView(source, R.id.id_clear, "field 'mIdClear'");
    target.mIdClear = finder.castView(view, R.id.id_clear, "field 'mIdClear'");
    view = finder.findRequiredView(source, R.id.id_search_layout, "field 'mIdSearchLayout'");
    target.mIdSearchLayout = finder.castView(view, R.id.id_search_layout, "field 'mIdSearchLayout'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
    view = finder.findRequiredView(source, R.id.id_loading, "field 'mIdLoading'");
    target.mIdLoading = finder.castView(view, R.id.id_loading, "field 'mIdLoading'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; afterwards any callback still holding the
   * fragment sees null view fields.
   */
  @Override public void unbind(T target) {
    target.mIdSearchEdit = null;
    target.mIdClear = null;
    target.mIdSearchLayout = null;
    target.mIdListview = null;
    target.mIdLoading = null;
  }
}
