// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not served here: the
// view-port type handed to value formatters; nothing reads it here.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
