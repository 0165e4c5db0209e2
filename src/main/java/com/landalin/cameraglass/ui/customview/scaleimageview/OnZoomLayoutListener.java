package com.landalin.cameraglass.ui.customview.scaleimageview;

/**
 * What a ZoomLayout reports: touch down and up, each scale step, the layout's new scale, and the
 * end of a pinch.
 */
public interface OnZoomLayoutListener {
    void onZoomLayoutScale(float scale);

    void onTouchDown();

    void onScale(float scaleFactor);

    void onScaleFinished(float scale);

    void onTouchUp();
}
