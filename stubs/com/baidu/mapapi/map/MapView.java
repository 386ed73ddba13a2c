// Baidu map SDK stand-in (README): no tiles; draws the markers, turns a tap into onMapClick and
// a marker's drag into onMarkerDragEnd. Its children: ground, logo.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final int touchSlop;
    private float downX;
    private float downY;
    private Marker dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.rgb(237, 232, 223));
        addView(new View(context));
        addView(new View(context));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing in this stub, while the Baidu map view shows or hides its scale bar;
     * showZoomControls is likewise empty here.
     */
    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    /**
     * Empty here, while the Baidu map view resumes its map in onResume and releases it in
     * onDestroy.
     */
    public void onResume() {
    }

    public void onDestroy() {
    }

    private double scale() {
        return 360 / (256 * Math.pow(2, map.zoom));
    }

    private LatLng fromScreen(float x, float y) {
        return new LatLng(map.target.latitude - (y - getHeight() / 2f) * scale(),
                map.target.longitude + (x - getWidth() / 2f) * scale());
    }

    /** The icon stands on the marker's point. */
    private RectF iconBounds(Marker marker) {
        Bitmap icon = marker.options.icon.getBitmap(getResources());
        float x = (float) (getWidth() / 2f + (marker.getPosition().longitude - map.target.longitude) / scale());
        float y = (float) (getHeight() / 2f - (marker.getPosition().latitude - map.target.latitude) / scale());
        return new RectF(x - icon.getWidth() / 2f, y - icon.getHeight(), x + icon.getWidth() / 2f, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
            dragging = null;
            for (Marker marker : map.markers) {
                if (marker.options.draggable && iconBounds(marker).contains(x, y)) {
                    dragging = marker;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            boolean moved = Math.hypot(x - downX, y - downY) > touchSlop;
            if (moved && dragging != null) {
                dragging.setPosition(fromScreen(x, y));
                invalidate();
                map.markerDragListener.onMarkerDragEnd(dragging);
            } else if (!moved) {
                map.mapClickListener.onMapClick(fromScreen(x, y));
            }
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Marker marker : map.markers) {
            canvas.drawBitmap(marker.options.icon.getBitmap(getResources()), null, iconBounds(marker), null);
        }
    }
}
