// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain view with no map tiles. It draws the
// overlays of its BaiduMap (lines, markers, labels) and the my-location dot, projecting degrees
// linearly around the status target (else the first marker) at 256 * 2^zoom px per 360 degrees.
// A tap on a drawn marker goes to BaiduMap.clickMarker.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    // Nothing to pause or release: the view draws on its own canvas.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    private PointF toScreen(LatLng point) {
        LatLng center = map.getMapStatus().target;
        for (int i = 0; center == null && i < map.getOverlays().size(); i++) {
            if (map.getOverlays().get(i) instanceof Marker) {
                center = ((Marker) map.getOverlays().get(i)).getPosition();
            }
        }
        double lat = center == null ? 0 : center.latitude;
        double lng = center == null ? 0 : center.longitude;
        // Latitude uses the same scale as longitude, unlike the SDK's Mercator map, where vertical
        // spacing grows away from the equator.
        double pxPerDegree = 256 * Math.pow(2, map.getMapStatus().zoom) / 360;
        return new PointF((float) (getWidth() / 2f + (point.longitude - lng) * pxPerDegree),
                (float) (getHeight() / 2f - (point.latitude - lat) * pxPerDegree));
    }

    private Drawable icon(MarkerOptions options) {
        if (options.icon == null) {
            return null;
        }
        return options.icon.bitmap != null ? new BitmapDrawable(getResources(), options.icon.bitmap)
                : getContext().getDrawable(options.icon.resId);
    }

    /** Where a marker is drawn: its icon (or a dot) standing on its position. */
    private RectF markerRect(MarkerOptions options, Drawable icon) {
        float dot = 12 * getResources().getDisplayMetrics().density;
        float width = icon != null ? icon.getIntrinsicWidth() : dot;
        float height = icon != null ? icon.getIntrinsicHeight() : dot;
        PointF p = toScreen(options.position);
        return new RectF(p.x - width / 2, p.y - height, p.x + width / 2, p.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay overlay : map.getOverlays()) {
            if (overlay.options instanceof PolylineOptions) {
                PolylineOptions line = (PolylineOptions) overlay.options;
                if (!line.visible) {
                    continue;
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(line.width);
                paint.setColor(line.color);
                for (int i = 1; i < line.points.size(); i++) {
                    PointF a = toScreen(line.points.get(i - 1));
                    PointF b = toScreen(line.points.get(i));
                    canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                }
            } else if (overlay.options instanceof MarkerOptions) {
                MarkerOptions marker = (MarkerOptions) overlay.options;
                Drawable icon = icon(marker);
                RectF rect = markerRect(marker, icon);
                if (icon != null) {
                    icon.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                    icon.draw(canvas);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xFFE53935);
                    canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, paint);
                }
            } else if (overlay.options instanceof TextOptions) {
                TextOptions text = (TextOptions) overlay.options;
                if (text.text == null || text.position == null) {
                    continue;
                }
                PointF p = toScreen(text.position);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(text.fontSize);
                float width = paint.measureText(text.text);
                paint.setColor(text.bgColor);
                canvas.drawRect(p.x - width / 2, p.y, p.x + width / 2, p.y + text.fontSize * 1.25f, paint);
                paint.setColor(text.fontColor);
                canvas.drawText(text.text, p.x - width / 2, p.y + text.fontSize, paint);
            }
        }
        MyLocationData data = map.getLocationData();
        if (map.isMyLocationEnabled() && data != null) {
            PointF p = toScreen(new LatLng(data.latitude, data.longitude));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            // The topmost (last added) marker under the tap is the one tapped.
            for (int i = map.getOverlays().size() - 1; i >= 0; i--) {
                Overlay overlay = map.getOverlays().get(i);
                if (overlay instanceof Marker) {
                    MarkerOptions marker = (MarkerOptions) overlay.options;
                    if (markerRect(marker, icon(marker)).contains(event.getX(), event.getY())) {
                        map.clickMarker((Marker) overlay);
                        break;
                    }
                }
            }
        }
        // Every touch is consumed and only a tap on a marker acts, so drags and pinches don't pan
        // or zoom as the SDK's map view does.
        return true;
    }
}
