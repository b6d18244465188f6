// Stand-in for GestureLockView (com.wangnan.library), not served here: a 3x3 grid drawn on by
// touch. Cells are numbered 0..8 row by row; cell (row, col) is centred at
// ((col + 0.5) * w / 3, (row + 0.5) * h / 3) and a touch within min(w, h) / 6 of a centre hits it.
// The pattern is the string of the cell numbers in drawing order (e.g. "0124").
package com.wangnan.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wangnan.library.listener.OnGestureLockListener;
import com.wangnan.library.painter.GestureLockPainter;

import java.util.ArrayList;
import java.util.List;

public class GestureLockView extends View {

    private final List<Integer> cells = new ArrayList<>();
    private GestureLockPainter painter = new GestureLockPainter();
    private OnGestureLockListener listener;
    private boolean tracking;
    private float touchX, touchY;

    public GestureLockView(Context context) {
        super(context);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPainter(GestureLockPainter painter) {
        this.painter = painter;
        invalidate();
    }

    public void setGestureLockListener(OnGestureLockListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the drawn pattern.
     */
    public void clearView() {
        cells.clear();
        tracking = false;
        invalidate();
    }

    /**
     * DOWN clears the last pattern and starts one; every cell touched for the first time is added
     * (onStarted before the first, onProgress after each); UP ends it with onComplete, if any cell
     * was hit. The pattern stays drawn until clearView() or the next DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearView();
                tracking = true;
                addCellAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    addCellAt(touchX, touchY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    if (!cells.isEmpty() && listener != null) {
                        listener.onComplete(pattern());
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void addCellAt(float x, float y) {
        float radius = Math.min(getWidth(), getHeight()) / 6f;
        for (int cell = 0; cell < 9; cell++) {
            float dx = x - centerX(cell);
            float dy = y - centerY(cell);
            if (dx * dx + dy * dy <= radius * radius && !cells.contains(cell)) {
                if (cells.isEmpty() && listener != null) {
                    listener.onStarted();
                }
                cells.add(cell);
                if (listener != null) {
                    listener.onProgress(pattern());
                }
                return;
            }
        }
    }

    private String pattern() {
        StringBuilder sb = new StringBuilder();
        for (int cell : cells) {
            sb.append(cell);
        }
        return sb.toString();
    }

    private float centerX(int cell) {
        return (cell % 3 + 0.5f) * getWidth() / 3f;
    }

    private float centerY(int cell) {
        return (cell / 3 + 0.5f) * getHeight() / 3f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 10f;
        for (int cell = 0; cell < 9; cell++) {
            painter.drawCell(canvas, centerX(cell), centerY(cell), radius, cells.contains(cell));
        }
        for (int i = 1; i < cells.size(); i++) {
            painter.drawLine(canvas, centerX(cells.get(i - 1)), centerY(cells.get(i - 1)),
                    centerX(cells.get(i)), centerY(cells.get(i)));
        }
        if (tracking && !cells.isEmpty()) {
            int last = cells.get(cells.size() - 1);
            painter.drawLine(canvas, centerX(last), centerY(last), touchX, touchY);
        }
    }
}
