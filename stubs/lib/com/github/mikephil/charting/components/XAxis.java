// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not served here: the x
// axis; its value formatter gives the label under each entry.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends AxisBase {

    /**
     * MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private int labelCount = 6;
    private boolean centerAxisLabels;
    private float labelRotationAngle;
    private ValueFormatter valueFormatter;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public void setCenterAxisLabels(boolean centerAxisLabels) {
        this.centerAxisLabels = centerAxisLabels;
    }

    /**
     * Old name of setAxisMinimum.
     */
    @Deprecated
    public void setAxisMinValue(float min) {
        setAxisMinimum(min);
    }

    public void setLabelRotationAngle(float labelRotationAngle) {
        this.labelRotationAngle = labelRotationAngle;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /**
     * Null until set; MPAndroidChart supplies a default formatter.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
