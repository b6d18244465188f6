/*
 * Adds no methods to View.OnClickListener and only gives click listeners a narrower type.
 */
package com.talrovan.ant.interfaceImpl;

import android.view.View;

public interface MarqueeTextViewClickListener extends View.OnClickListener {
}
