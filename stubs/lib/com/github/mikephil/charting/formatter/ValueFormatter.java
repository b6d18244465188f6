// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not served here: turns
// values into the texts a chart draws (axis labels through getFormattedValue(float), value
// labels through the four-argument form, which defaults to it).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class ValueFormatter implements IValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return getFormattedValue(value);
    }
}
