/*
 * Makes a bottom navigation bar show every item's label at all times, without the shifting effect.
 */
package com.cyvidor.xycwhiteball.Activity;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.bottomnavigation.LabelVisibilityMode;

public class BatMainActivityHelper {

    /** Every label always shown, no shifting. */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // The bar's first child is cast to its menu view, and each item view in it has shifting
        // turned off in turn.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            ((BottomNavigationItemView) menuView.getChildAt(i)).setShifting(false);
        }
        view.setItemHorizontalTranslationEnabled(false);
    }
}
