// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), not served here: the
// base of the chart views. It keeps the data and settings it is given and draws plainly: all
// entries scaled to the view (x from the x axis minimum, or half a unit before the first entry,
// to half a unit past the last; y between the left axis minimum and maximum, or 0 and the data
// bounds), the x axis line, a zero line, the series (subclass) and an x label under each entry
// of the first data set. Touch, drag, scale and zoom settings are kept but not acted on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Unlike the library, it draws no description, legend, grid background or y axis labels; their
 * settings are kept and ignored.
 */
public abstract class Chart<D extends ChartData<?>> extends View {

    protected D data;
    protected final float density = getResources().getDisplayMetrics().density;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean drawGridBackground;
    private boolean doubleTapToZoomEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private float extraBottomOffset;
    private float visibleXRangeMaximum = Float.NaN;
    private float zoomScaleX = 1f;
    private float zoomScaleY = 1f;
    private float minX, maxX, minY, maxY, left, top, right, bottom;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    /** In dp. */
    public void setExtraBottomOffset(float extraBottomOffset) {
        this.extraBottomOffset = extraBottomOffset;
        invalidate();
    }

    public void setDoubleTapToZoomEnabled(boolean doubleTapToZoomEnabled) {
        this.doubleTapToZoomEnabled = doubleTapToZoomEnabled;
    }

    public void setScaleXEnabled(boolean scaleXEnabled) {
        this.scaleXEnabled = scaleXEnabled;
    }

    public void setScaleYEnabled(boolean scaleYEnabled) {
        this.scaleYEnabled = scaleYEnabled;
    }

    public void setVisibleXRangeMaximum(float visibleXRangeMaximum) {
        this.visibleXRangeMaximum = visibleXRangeMaximum;
    }

    public void zoom(float scaleX, float scaleY, float x, float y) {
        zoomScaleX = scaleX;
        zoomScaleY = scaleY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing without data, where the library shows its no-data text.
        if (data == null) {
            return;
        }
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        // Unless the left axis sets bounds, the y range always takes in zero and gets none of the
        // library's default 10% top spacing.
        minY = 0;
        maxY = 0;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                minX = Math.min(minX, e.getX() - 0.5f);
                maxX = Math.max(maxX, e.getX() + 0.5f);
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        if (!Float.isNaN(xAxis.getAxisMinimum())) {
            minX = xAxis.getAxisMinimum();
        }
        if (!Float.isNaN(axisLeft.getAxisMinimum())) {
            minY = axisLeft.getAxisMinimum();
        }
        if (!Float.isNaN(axisLeft.getAxisMaximum())) {
            maxY = axisLeft.getAxisMaximum();
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        float labelSize = xAxis.getTextSize() * density;
        left = getPaddingLeft();
        right = getWidth() - getPaddingRight();
        top = getPaddingTop() + labelSize;
        bottom = getHeight() - getPaddingBottom() - extraBottomOffset * density - 2 * labelSize;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (axisLeft.isDrawZeroLineEnabled() && minY < 0 && maxY > 0) {
            paint.setColor(axisLeft.getZeroLineColor());
            paint.setStrokeWidth(axisLeft.getZeroLineWidth() * density);
            canvas.drawLine(left, toY(0), right, toY(0), paint);
        }
        drawData(canvas);
        if (xAxis.isEnabled() && data.getDataSetCount() > 0) {
            ValueFormatter formatter = xAxis.getValueFormatter();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(labelSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // The library places x labels at computed axis intervals rather than one per entry, so
            // with many entries these labels can overlap.
            for (Entry e : data.getDataSetByIndex(0).getValues()) {
                String label = formatter == null ? String.valueOf(e.getX()) : formatter.getFormattedValue(e.getX());
                canvas.drawText(label, toX(e.getX()), bottom + 1.5f * labelSize, paint);
            }
        }
    }

    /** Draws the data sets, placing values with toX / toY. */
    protected abstract void drawData(Canvas canvas);

    protected float toX(float x) {
        return left + (x - minX) / (maxX - minX) * (right - left);
    }

    /** Values outside the y range are clamped to it. */
    protected float toY(float y) {
        float clamped = Math.max(minY, Math.min(maxY, y));
        return bottom - (clamped - minY) / (maxY - minY) * (bottom - top);
    }
}
