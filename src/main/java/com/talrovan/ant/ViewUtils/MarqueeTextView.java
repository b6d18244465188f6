package com.talrovan.ant.ViewUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talrovan.ant.interfaceImpl.MarqueeTextViewClickListener;

/**
 * One line that scrolls all given texts past, one after another.
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void setTextArraysAndClickListener(String[] texts, MarqueeTextViewClickListener listener) {
        setText(TextUtils.join("        ", texts));
        setOnClickListener(listener);
        // A marquee runs only while the view is selected (or focused).
        setSelected(true);
    }

    public void releaseResources() {
        setSelected(false);
    }
}
