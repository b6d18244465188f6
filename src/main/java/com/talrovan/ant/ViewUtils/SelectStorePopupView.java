/*
 * Shows the given strings in a ListView popup that spans the screen width. The listener receives
 * both the tapped index and its text.
 */
package com.talrovan.ant.ViewUtils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A list of choices at the bottom of the screen. Tapping one reports it and closes the popup.
 */
public class SelectStorePopupView extends PopupWindow {

    public interface OnSelectListener {
        void onSelect(int position, String item);
    }

    // Both callers pass 0; nothing reads it.
    private final int type;

    public SelectStorePopupView(Activity activity, int type, OnSelectListener listener, String[] items) {
        // Passing true as the focusable flag lets the popup take input while open, so the back key
        // closes it.
        super(new ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.type = type;
        ListView listView = (ListView) getContentView();
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the same array the adapter shows, so items[position] is the text
            // that was tapped.
            listener.onSelect(position, items[position]);
            dismiss();
        });
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }
}
