// Small replacement for BubbleView's BubblePopupWindow, written for this app.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * PopupWindow that places its content next to an anchor, with the bubble's arrow pointing at the
 * anchor's centre.
 */
public class BubblePopupWindow extends PopupWindow {

    private final View content;
    private final BubbleShape shape;
    private boolean cancelOnTouch;

    public BubblePopupWindow(View contentView, BubbleStyle bubbleView) {
        super(contentView.getContext());
        content = contentView;
        if (bubbleView instanceof BubbleLinearLayout) {
            shape = ((BubbleLinearLayout) bubbleView).shape;
        } else if (bubbleView instanceof BubbleTextView) {
            shape = ((BubbleTextView) bubbleView).shape;
        } else {
            shape = null;
        }
        // The wrapper dismisses after a touch inside ends, once the touched view has had its click.
        FrameLayout wrapper = new FrameLayout(contentView.getContext()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                boolean handled = super.dispatchTouchEvent(ev);
                if (cancelOnTouch && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    });
                }
                return handled;
            }
        };
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        wrapper.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(wrapper);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /** Dismiss when a touch inside the bubble ends. */
    public void setCancelOnTouch(boolean cancel) {
        cancelOnTouch = cancel;
    }

    /** Dismiss on a touch outside (and on back). */
    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
        setFocusable(cancel);
    }

    /**
     * Shows the bubble beside anchor: below it for Up, above for Down; margin pixels between
     * anchor and arrow tip. Kept on screen.
     */
    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction, int margin) {
        if (shape != null) {
            shape.setDirection(direction);
        }
        View root = getContentView();
        root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = root.getMeasuredWidth();
        int h = root.getMeasuredHeight();
        root.layout(0, 0, w, h);

        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int ax = loc[0] + anchor.getWidth() / 2;

        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        if (frame.isEmpty()) {
            Context c = anchor.getContext();
            frame.set(0, 0, c.getResources().getDisplayMetrics().widthPixels,
                    c.getResources().getDisplayMetrics().heightPixels);
        }

        int x = ax - w / 2;
        int y = direction == BubbleStyle.ArrowDirection.Up
                ? loc[1] + anchor.getHeight() + margin : loc[1] - h - margin;
        x = Math.max(frame.left, Math.min(x, frame.right - w));
        y = Math.max(frame.top, Math.min(y, frame.bottom - h));

        if (shape != null) {
            // Arrow tip in the bubble view's own coordinates.
            int[] off = offsetInRoot(content, shape.owner());
            shape.setArrowPosition(ax - x - off[0]);
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /** Position of child inside the content view (0,0 when child is the content or unknown). */
    private static int[] offsetInRoot(View root, View child) {
        int[] off = new int[2];
        View v = child;
        while (v != null && v != root) {
            off[0] += v.getLeft();
            off[1] += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            off[0] = 0;
            off[1] = 0;
        }
        return off;
    }
}
