/*
 * Turns a downward drag at the very top of the scroll into extra height on the zoom view. The
 * first move at the top records the finger's position and the view's resting height. Each later
 * move sets the height to the resting height plus half the distance dragged, and lifting the
 * finger animates the height back over 200 ms. Until setZoomView is called, touches pass straight
 * to ScrollView.
 */
package com.example.administrator.dmtest.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose zoom view (the header image, best with centerCrop) grows taller while the
 * content is pulled down at its top, and springs back to its height when let go.
 */
public class HeadZoomScrollView extends ScrollView {
    /**
     * Half the finger's travel becomes height; for example, a 120 px drag down adds 60 px.
     */
    private static final float RATE = 0.5f;
    private View zoomView;
    private int zoomHeight;
    /**
     * -1 means no drag is being tracked; the value is set back to -1 on up or cancel.
     */
    private float startY = -1;

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Once the content has scrolled, moves go to the ScrollView as usual.
                    if (getScrollY() != 0) break;
                    if (startY < 0) {
                        startY = ev.getY();
                        // The resting height is read only while it is still 0; a view not yet laid
                        // out keeps it at 0, and every check below then skips the zoom.
                        if (zoomHeight == 0) zoomHeight = zoomView.getHeight();
                    }
                    int grow = (int) ((ev.getY() - startY) * RATE);
                    // While stretching, the event is consumed so the ScrollView does not scroll at
                    // the same time.
                    if (grow > 0 && zoomHeight > 0) {
                        setZoomHeight(zoomHeight + grow);
                        return true;
                    }
                    // Dragging back above the start point snaps the view to its resting height
                    // before normal scrolling resumes.
                    if (zoomHeight > 0 && zoomView.getLayoutParams().height > zoomHeight) setZoomHeight(zoomHeight);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startY = -1;
                    if (zoomHeight > 0 && zoomView.getHeight() > zoomHeight) {
                        // Animates from the stretched height back to rest, for example from 460 to
                        // 400 px.
                        ValueAnimator back = ValueAnimator.ofInt(zoomView.getHeight(), zoomHeight).setDuration(200);
                        back.addUpdateListener(a -> setZoomHeight((Integer) a.getAnimatedValue()));
                        back.start();
                    }
                    break;
            }
        }
        // Up, cancel and unconsumed moves still reach ScrollView, so flinging and scrolling keep
        // working.
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        params.height = height;
        zoomView.setLayoutParams(params);
    }
}
