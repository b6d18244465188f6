package com.talrovan.ant.ViewUtils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义ViewPager  不可滑动
 */
public class NoScrollViewPager extends ViewPager {

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    private boolean scrollable = true;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * super is never called, so swiping never changes pages; the flag only decides whether the
     * touch counts as consumed (true) or passes back to the parent (false).
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable;
    }

    /**
     * 从不拦截触摸事件，子view仍可收到OnTouch事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
