/*
 * Binds the three views behind SetIconActivity's annotated fields (the title bar and the two seek
 * bars) from the inflated layout, and clears them again on unbind. The activity's
 * ButterKnife.bind(this) call reaches bind here. Each lookup is a required one, so a layout that
 * lacks any of these ids fails at bind time instead of leaving a null field.
 */
package com.cyvidor.xycwhiteball.Activity;

import android.view.View;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.cyvidor.xycwhiteball.R;

public class SetIconActivity$$ViewBinder<T extends SetIconActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_setting_title, "field 'mIdSettingTitle'");
    target.mIdSettingTitle = finder.castView(view, R.id.id_setting_title, "field 'mIdSettingTitle'");
    view = finder.findRequiredView(source, R.id.id_ball_seekbar_alpha, "field 'mIdBallSeekbarAlpha'");
    target.mIdBallSeekbarAlpha = finder.castView(view, R.id.id_ball_seekbar_alpha, "field 'mIdBallSeekbarAlpha'");
    view = finder.findRequiredView(source, R.id.id_ball_seekbar_width, "field 'mIdBallSeekbarWidth'");
    target.mIdBallSeekbarWidth = finder.castView(view, R.id.id_ball_seekbar_width, "field 'mIdBallSeekbarWidth'");
  }

  /**
   * Nulls every bound field, so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIdSettingTitle = null;
    target.mIdBallSeekbarAlpha = null;
    target.mIdBallSeekbarWidth = null;
  }
}
