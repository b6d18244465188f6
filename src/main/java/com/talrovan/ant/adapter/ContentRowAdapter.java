package com.talrovan.ant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrovan.ant.R;
import com.talrovan.ant.ViewUtils.CustomHScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The data rows of a result table. Cell 0 of a row is the fixed first column and the other cells
 * scroll horizontally. Every cell is an item_textview, like the header and footer cells, so the
 * columns line up.
 *
 * The callers forward every touch on the list to the header and footer scroll views, so the rows
 * take no touches themselves (the list keeps its vertical scroll and item clicks) and follow the
 * header's horizontal scroll.
 */
public class ContentRowAdapter extends BaseAdapter {

    private final Context context;
    private final List<List<String>> rows;
    // Cell index (row number column included) of the profit column, -1 when there is none.
    private final int profitColumnIndex;
    // Kept only: nothing in the callers makes the rows depend on it.
    private final int tabManageType;
    private final CustomHScrollView head;
    private final List<HorizontalScrollView> rowScrollViews = new ArrayList<>();

    public ContentRowAdapter(Context context, List<List<String>> rows, int profitColumnIndex, int tabManageType,
                             CustomHScrollView head, CustomHScrollView foot) {
        this.context = context;
        this.rows = rows;
        this.profitColumnIndex = profitColumnIndex;
        this.tabManageType = tabManageType;
        this.head = head;
        // The footer needs nothing here: the callers feed it the same touches as the header.
        head.setOnScrollListener(scrollX -> {
            for (HorizontalScrollView scrollView : rowScrollViews) {
                scrollView.scrollTo(scrollX, 0);
            }
        });
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout rowLayout = (LinearLayout) convertView;
        if (rowLayout == null) {
            rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.addView(new LinearLayout(context));
            HorizontalScrollView scrollView = new HorizontalScrollView(context) {
                @Override
                public boolean dispatchTouchEvent(MotionEvent ev) {
                    return false;
                }
            };
            // A focusable row child would keep the list from performing item clicks.
            scrollView.setFocusable(false);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(new LinearLayout(context));
            rowLayout.addView(scrollView);
            rowScrollViews.add(scrollView);
            // Until it is laid out, the new row cannot scroll, so it catches up with the header after.
            scrollView.post(() -> scrollView.scrollTo(head.getScrollX(), 0));
        }
        LinearLayout firstColumn = (LinearLayout) rowLayout.getChildAt(0);
        LinearLayout cellsLayout = (LinearLayout) ((ViewGroup) rowLayout.getChildAt(1)).getChildAt(0);
        firstColumn.removeAllViews();
        cellsLayout.removeAllViews();

        List<String> cells = rows.get(position);
        for (int i = 0; i < cells.size(); i++) {
            View cellView = LayoutInflater.from(context).inflate(R.layout.item_textview, null);
            TextView textView = cellView.findViewById(R.id.tv_title);
            if (textView != null) {
                textView.setText(cells.get(i));
                if (i == profitColumnIndex) {
                    textView.setTextColor(profitColor(cells.get(i)));
                }
            }
            (i == 0 ? firstColumn : cellsLayout).addView(cellView);
        }
        return rowLayout;
    }

    // Like the profit charts: a loss is green, anything else red.
    private int profitColor(String value) {
        return value != null && value.startsWith("-") ? Color.rgb(110, 190, 102) : Color.rgb(254, 100, 0);
    }
}
