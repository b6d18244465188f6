/*
 * Forces a bottom navigation bar to label every tab; in its default auto mode the support library
 * hides unselected labels once there are more than three items.
 */
package com.talrovan.ant.utils;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

public class BottomNavHelper {

    /**
     * Every tab shows its label.
     */
    public static void setup(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }
}
