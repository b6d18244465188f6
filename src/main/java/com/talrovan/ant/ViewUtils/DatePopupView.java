/*
 * Builds its layout in code. A vertical LinearLayout holds a DatePicker and one button and is
 * shown as a full-width, focusable popup. The given date seeds the picker.
 */
package com.talrovan.ant.ViewUtils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.Locale;

/**
 * A date picker at the bottom of the screen, set to the given "yyyy-MM-dd" date. "确定" reports
 * the picked date in the same format and closes the popup.
 */
public class DatePopupView extends PopupWindow {

    public interface OnDateListener {
        void onDate(String date);
    }

    public DatePopupView(Activity activity, String date, OnDateListener listener) {
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout layout = (LinearLayout) getContentView();
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        DatePicker datePicker = new DatePicker(activity);
        // The date must have three numeric parts separated by dashes, or parsing throws.
        // DatePicker months count from 0, so a month of 5 in the string becomes 4 here.
        String[] parts = date.split("-");
        datePicker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        layout.addView(datePicker);

        Button okButton = new Button(activity);
        okButton.setText("确定");
        okButton.setOnClickListener(v -> {
            // getMonth() is 0-based, so index 4 is written as 05; Locale.US keeps the digits
            // ASCII.
            listener.onDate(String.format(Locale.US, "%04d-%02d-%02d",
                    datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
            dismiss();
        });
        layout.addView(okButton);

        // On older platform versions, PopupWindow needs a background before setOutsideTouchable
        // lets a tap outside close it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }
}
