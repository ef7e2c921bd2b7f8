// Small replacement for the sunsky MarqueeView, written for this app.
package com.sunsky.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of views one at a time, sliding each new one up from below every 3 seconds while
 * flipping. A tap on the shown view reports its index.
 */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener onItemClickListener;
    private boolean wantFlipping;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    /** Replaces the shown views (the list is copied). */
    public void setViews(List<? extends View> views) {
        List<View> copy = views == null ? new ArrayList<View>() : new ArrayList<View>(views);
        super.stopFlipping();
        removeAllViews();
        for (int i = 0; i < copy.size(); i++) {
            final View v = copy.get(i);
            final int position = i;
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, clicked);
                    }
                }
            });
        }
        if (wantFlipping) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Starts cycling (now if there are two or more views, else once there are). */
    @Override
    public void startFlipping() {
        wantFlipping = true;
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }

    @Override
    public void stopFlipping() {
        wantFlipping = false;
        super.stopFlipping();
    }
}
