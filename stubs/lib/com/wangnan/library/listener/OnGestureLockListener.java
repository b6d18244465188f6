// Part of the gesture lock view stand-in (com.wangnan.library.GestureLockView), not served here:
// what the view reports while a pattern is drawn. A pattern is the string of the cell numbers
// in drawing order, cells numbered 0..8 row by row (e.g. "0124").
package com.wangnan.library.listener;

public interface OnGestureLockListener {

    /** The first cell of a new pattern was touched. */
    void onStarted();

    /** A new cell was added; the pattern so far. */
    void onProgress(String progress);

    /** The finger was lifted; the whole pattern. */
    void onComplete(String result);
}
