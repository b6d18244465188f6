/*
 * Hides the soft keyboard for the focused view or a given EditText, and adds floats through their
 * decimal strings.
 */
package com.talrovan.ant.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigDecimal;

public class UIUtils {

    /**
     * Hides the soft keyboard of the view that has the focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            hide(activity, view);
        }
    }

    public static void hideSoftKeyboard(Activity activity, EditText editText) {
        hide(activity, editText);
    }

    private static void hide(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * a + b without binary rounding drift (0.1f + 0.2f gives 0.3f).
     */
    public static float add(float a, float b) {
        // Float.toString gives the shortest decimal that identifies each float. For example, 1.1f
        // and 2.2f become "1.1" and "2.2", BigDecimal sums them exactly to 3.3, and the result is
        // rounded once back to 3.3f.
        return new BigDecimal(Float.toString(a)).add(new BigDecimal(Float.toString(b))).floatValue();
    }
}
