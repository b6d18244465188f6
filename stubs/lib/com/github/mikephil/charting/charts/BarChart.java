// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not served here: each
// bar data set as bars from 0, the value text (through the data's value formatter) above
// positive bars and below negative ones.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarChart extends Chart<BarData> {

    /**
     * These are kept only: no bar shadow is drawn, values sit as if drawValueAboveBar were true,
     * and pinch zoom does nothing.
     */
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean pinchZoom;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean drawBarShadow) {
        this.drawBarShadow = drawBarShadow;
    }

    public void setDrawValueAboveBar(boolean drawValueAboveBar) {
        this.drawValueAboveBar = drawValueAboveBar;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float halfWidth = data.getBarWidth() / 2;
        float textSize = data.getValueTextSize() * density;
        ValueFormatter formatter = data.getValueFormatter();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            BarDataSet set = data.getDataSetByIndex(i);
            List<Integer> colors = set.getColors();
            List<Integer> textColors = set.getValueTextColors();
            for (int j = 0; j < set.getValues().size(); j++) {
                BarEntry e = set.getValues().get(j);
                paint.setColor(colors.get(j % colors.size()));
                canvas.drawRect(toX(e.getX() - halfWidth), toY(Math.max(e.getY(), 0)),
                        toX(e.getX() + halfWidth), toY(Math.min(e.getY(), 0)), paint);
                // The library's renderer asks the formatter for getBarLabel, so a formatter that
                // overrides only getBarLabel has no effect here.
                String text = formatter == null ? String.valueOf(e.getY())
                        : formatter.getFormattedValue(e.getY(), e, i, viewPortHandler);
                float y = e.getY() >= 0 ? toY(e.getY()) - textSize / 2 : toY(e.getY()) + textSize * 1.2f;
                paint.setColor(textColors.get(j % textColors.size()));
                canvas.drawText(text, toX(e.getX()), y, paint);
            }
        }
    }
}
