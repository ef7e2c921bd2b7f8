// A small replacement for com.zgg.commonlibrary (ColorTextUtil), written for this app.
package com.zgg.commonlibrary.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Paints a text view's text with a left-to-right colour gradient (used for highlighted prices,
 * names and the selected tab title). The gradient colours are the host app's colour resources
 * named "start" and "end" when they exist, otherwise an orange-to-red default.
 * Another shader set on the view's paint (for example a plain one when a tab is deselected)
 * replaces the gradient; it is then no longer re-applied.
 */
public final class ColorTextUtil {

    private static final int DEFAULT_START = Color.parseColor("#FFA14A");
    private static final int DEFAULT_END = Color.parseColor("#FF4F5E");

    /** The gradient each view currently carries, so it can be stretched to a new width. */
    private static final Map<TextView, Applied> APPLIED = new WeakHashMap<>();

    private ColorTextUtil() {
    }

    public static void setColorText(Context context, TextView textView) {
        if (textView == null) return;
        Context ctx = context != null ? context : textView.getContext();
        int start = color(ctx, "start", DEFAULT_START);
        int end = color(ctx, "end", DEFAULT_END);

        Applied applied = APPLIED.get(textView);
        if (applied == null) {
            applied = new Applied(start, end);
            APPLIED.put(textView, applied);
            textView.addOnLayoutChangeListener(applied);
        } else {
            applied.start = start;
            applied.end = end;
        }
        applied.apply(textView);
    }

    private static int color(Context context, String name, int fallback) {
        if (context == null) return fallback;
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        if (id == 0) return fallback;
        try {
            return ContextCompat.getColor(context, id);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static final class Applied implements View.OnLayoutChangeListener {
        int start;
        int end;
        Shader shader;
        int width;

        Applied(int start, int end) {
            this.start = start;
            this.end = end;
        }

        void apply(TextView tv) {
            width = gradientWidth(tv);
            shader = new LinearGradient(0, 0, width, 0, start, end, Shader.TileMode.CLAMP);
            tv.getPaint().setShader(shader);
            tv.invalidate();
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            TextView tv = (TextView) v;
            // Only stretch our own gradient; a shader set by someone else stays.
            if (shader != null && tv.getPaint().getShader() == shader && gradientWidth(tv) != width) {
                apply(tv);
            }
        }

        private static int gradientWidth(TextView tv) {
            int w = tv.getWidth();
            if (w <= 0) w = tv.getMeasuredWidth();
            if (w <= 0 && tv.getText() != null) {
                w = (int) Math.ceil(tv.getPaint().measureText(tv.getText().toString()))
                        + tv.getPaddingLeft() + tv.getPaddingRight();
            }
            if (w <= 0) w = (int) Math.max(1, tv.getTextSize() * 4);
            return w;
        }
    }
}
