/*
 * Gives every RecyclerView item the same pixel offsets on each side. Spacing comes either from a
 * caller's map keyed by the four side constants, whose values are used as pixels, or from four dp
 * values converted to pixels once at construction. getItemOffsets then copies each present side
 * into outRect.
 */
package com.talrovan.ant.common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrovan.ant.AppApplication;
import com.talrovan.ant.utils.DensityUtils;

import java.util.HashMap;

public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";

    private HashMap<String, Integer> mSpaceValueMap;
    private int top;
    private int bottom;
    private int left;
    private int right;

    /**
     * Keeps the caller's map itself rather than a copy, so later edits to it change the spacing on
     * future layout passes; the map must not be null.
     */
    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaceValueMap) {
        this.mSpaceValueMap = spaceValueMap;
    }

    public RecyclerViewSpacesItemDecoration(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;

        // Conversion happens once here, using the context from AppApplication.getInstance(), which
        // must already exist when this constructor runs.
        mSpaceValueMap = new HashMap<String, Integer>();
        mSpaceValueMap.put(TOP_DECORATION, DensityUtils.dp2px(AppApplication.getInstance(), top));
        mSpaceValueMap.put(BOTTOM_DECORATION, DensityUtils.dp2px(AppApplication.getInstance(), bottom));
        mSpaceValueMap.put(LEFT_DECORATION, DensityUtils.dp2px(AppApplication.getInstance(), left));
        mSpaceValueMap.put(RIGHT_DECORATION, DensityUtils.dp2px(AppApplication.getInstance(), right));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each key is checked first because a missing key yields null, and unboxing null into the
        // int field would throw; a side absent from the map keeps whatever value outRect already
        // had.
        if (mSpaceValueMap.get(TOP_DECORATION) != null)
            outRect.top = mSpaceValueMap.get(TOP_DECORATION);
        if (mSpaceValueMap.get(LEFT_DECORATION) != null)
            outRect.left = mSpaceValueMap.get(LEFT_DECORATION);
        if (mSpaceValueMap.get(RIGHT_DECORATION) != null)
            outRect.right = mSpaceValueMap.get(RIGHT_DECORATION);
        if (mSpaceValueMap.get(BOTTOM_DECORATION) != null)
            outRect.bottom = mSpaceValueMap.get(BOTTOM_DECORATION);
    }
}
