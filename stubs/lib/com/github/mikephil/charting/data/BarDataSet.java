// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not served here: a bar
// series with one color (and value text color) per bar, repeated when the list is shorter.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.Collections;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    private List<Integer> colors = Collections.singletonList(Color.GRAY);
    private List<Integer> valueTextColors = Collections.singletonList(Color.BLACK);

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setValueTextColors(List<Integer> valueTextColors) {
        this.valueTextColors = valueTextColors;
    }

    public List<Integer> getValueTextColors() {
        return valueTextColors;
    }
}
