/*
 * Turns raw touch events into a clamped scale and translation for its first child. onTouchEvent
 * tracks one-finger drags as an offset from where the finger went down. It then feeds every event
 * to a ScaleGestureDetector, whose callbacks on this class update the scale, and applies scale and
 * offset to the child after each event. prevDx and prevDy keep the last gesture's offset so the
 * next drag continues from it, and the listener, if set, hears touch down and up and each scale
 * change.
 */
package com.landalin.cameraglass.ui.customview.scaleimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one child that a pinch zooms (1x to 4x) and a drag pans while zoomed, always keeping the
 * child over the layout's whole area.
 */
public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleDetector;
    private OnZoomLayoutListener listener;
    /**
     * Current zoom, shared by the detector callbacks and applyScaleAndTranslation and held between
     * MIN_ZOOM and MAX_ZOOM by onScale.
     */
    private float scale = MIN_ZOOM;
    private float startX;
    private float startY;
    private float dx;
    private float dy;
    private float prevDx;
    private float prevDy;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    public void setListener(OnZoomLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Subtracting the kept offset makes a drag resume from it. With prevDx at 100 and
                // a touch at x 300, startX becomes 200, so a move to 350 gives dx 150.
                startX = event.getX() - prevDx;
                startY = event.getY() - prevDy;
                if (listener != null) listener.onTouchDown();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only while zoomed in and with one finger, so a two-finger pinch never drags
                // the content and nothing pans at 1x.
                if (scale > MIN_ZOOM && event.getPointerCount() == 1) {
                    dx = event.getX() - startX;
                    dy = event.getY() - startY;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from where the pinch left the content.
                prevDx = dx;
                prevDy = dy;
                // If pointer 0 lifts, pointer 1 is the finger left down; otherwise pointer 0 is.
                // Rebasing the start point on that finger keeps the next move from jumping.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                startX = event.getX(remaining) - prevDx;
                startY = event.getY(remaining) - prevDy;
                break;
            case MotionEvent.ACTION_UP:
                prevDx = dx;
                prevDy = dy;
                if (listener != null) listener.onTouchUp();
                break;
        }
        // The detector sees every event, including those handled above, and may call onScale
        // before the child is updated on the next line.
        scaleDetector.onTouchEvent(event);
        applyScaleAndTranslation();
        // Returning true claims the gesture from ACTION_DOWN onward, which is what lets this view
        // receive the later move and up events.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on reporting onScale for this pinch.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // Example: a scale of 3.5 times a factor of 1.2 gives 4.2, clamped to 4. Returning true
        // makes the detector measure the next factor from this event.
        scale = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, scale * scaleFactor));
        if (listener != null) {
            // The listener gets the raw factor, even when the clamp left the scale unchanged.
            listener.onScale(scaleFactor);
            listener.onZoomLayoutScale(scale);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (listener != null) listener.onScaleFinished(scale);
    }

    private void applyScaleAndTranslation() {
        // With no child there is nothing to transform, and dx and dy are left unclamped.
        if (getChildCount() == 0) return;
        View child = getChildAt(0);
        // The scaled child may move at most the half of its overflow in each direction.
        float maxDx = child.getWidth() * (scale - 1) / 2;
        float maxDy = child.getHeight() * (scale - 1) / 2;
        // The child scales about its centre, so it grows equally on both sides. A child 1000
        // pixels wide at scale 2 may shift 500 either way; at scale 1 the limit is 0, so zooming
        // back out returns the content to its unshifted position.
        dx = Math.max(-maxDx, Math.min(maxDx, dx));
        dy = Math.max(-maxDy, Math.min(maxDy, dy));
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setTranslationX(dx);
        child.setTranslationY(dy);
    }
}
