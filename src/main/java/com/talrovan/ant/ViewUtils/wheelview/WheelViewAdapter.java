/*
 * Defines the contract for a source of item views: a view for a given index, an empty placeholder
 * view, the item count, and registration of data-set observers.
 */
package com.talrovan.ant.ViewUtils.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    View getEmptyItem(View convertView, ViewGroup parent);

    View getItem(int index, View convertView, ViewGroup parent);

    int getItemsCount();

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
