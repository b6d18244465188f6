// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not served here.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
