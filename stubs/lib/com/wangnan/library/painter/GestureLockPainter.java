// Part of the gesture lock view stand-in (com.wangnan.library.GestureLockView), not served here:
// draws the cells and the lines between them.
package com.wangnan.library.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class GestureLockPainter {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureLockPainter() {
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(3);
        normalPaint.setColor(Color.GRAY);
        selectedPaint.setColor(Color.rgb(254, 100, 0));
        linePaint.setStrokeWidth(6);
        linePaint.setColor(Color.rgb(254, 100, 0));
    }

    /** A cell is a ring, filled once selected. */
    public void drawCell(Canvas canvas, float centerX, float centerY, float radius, boolean selected) {
        canvas.drawCircle(centerX, centerY, radius, selected ? selectedPaint : normalPaint);
    }

    public void drawLine(Canvas canvas, float startX, float startY, float endX, float endY) {
        canvas.drawLine(startX, startY, endX, endY, linePaint);
    }
}
