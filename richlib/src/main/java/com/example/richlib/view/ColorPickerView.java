/*
 * Draws a rounded bar filled with a left-to-right gradient through the seven COLORS, with a white
 * ring over the chosen place. onSizeChanged lays out the bar and builds its shader before onDraw
 * uses them. onTouchEvent turns the finger's x into fraction, reports the colour from colorAt to
 * the listener and redraws. fraction, stored from 0 to 1, is the one piece of state shared by
 * drawing, touch handling and colour lookup. Until a layout gives the bar a width, touches are
 * refused.
 */
package com.example.richlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar of colours (black, red, yellow, green, cyan, blue, magenta) with a marker.
 * Touching or sliding along it picks the colour under the finger.
 */
public class ColorPickerView extends View {

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }

    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private OnColorPickerChangeListener listener;
    private float fraction;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.WHITE);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The colour at a place on the bar, 0 (left end) to 1 (right end).
     */
    private static int colorAt(float fraction) {
        // Clamps the place to [0, 1], then scales it over the six gaps between the seven colours;
        // for example 0.5 gives f = 3.0.
        float f = Math.max(0f, Math.min(1f, fraction)) * (COLORS.length - 1);
        // Caps the segment index at 5, so fraction 1 (f = 6) blends the last pair with t = 1 and
        // returns magenta instead of reading past the array.
        int i = Math.min((int) f, COLORS.length - 2);
        // t is the position inside the segment. For example, 0.25 gives f = 1.5, i = 1 and t =
        // 0.5, halfway from red to yellow, which is rgb(255, 128, 0).
        float t = f - i;
        int a = COLORS[i], b = COLORS[i + 1];
        return Color.rgb(mix(Color.red(a), Color.red(b), t), mix(Color.green(a), Color.green(b), t), mix(Color.blue(a), Color.blue(b), t));
    }

    private static int mix(int a, int b, float t) {
        // Linear blend of one channel, rounded. t is in [0, 1], so the result stays between a and
        // b.
        return Math.round(a + (b - a) * t);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a height of 36dp. resolveSize lets an exact or at-most parent spec override it,
        // and the width follows the spec.
        int height = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Insets by a quarter of the height on every side, so the bar is half as tall as the view
        // and leaves room for the marker ring. For example, h = 96 gives a bar 48 tall.
        float inset = h / 4f;
        bar.set(inset, inset, w - inset, h - inset);
        // The gradient spans exactly the bar's left to right, so its evenly spaced stops line up
        // with colorAt. CLAMP keeps the end colours beyond the bar. It is rebuilt on each resize
        // because the coordinates are fixed into the shader.
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bar, bar.height() / 2, bar.height() / 2, barPaint);
        // Uses the same fraction as colorAt, so the ring sits over the colour that was reported.
        float x = bar.left + fraction * bar.width();
        // The radius is reduced by the stroke width so the ring stays inside the view's height.
        canvas.drawCircle(x, getHeight() / 2f, getHeight() / 2f - markerPaint.getStrokeWidth(), markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bar.width() <= 0) return false;
        // Measured from the bar's left edge and clamped, so a drag past either end sticks at 0 or
        // 1.
        fraction = Math.max(0f, Math.min(1f, (event.getX() - bar.left) / bar.width()));
        int action = event.getActionMasked();
        // The calls come in a fixed order: start on DOWN, a colour for every event, then stop on
        // UP or CANCEL, after that event's final colour.
        if (listener != null && action == MotionEvent.ACTION_DOWN) listener.onStartTrackingTouch(this);
        if (listener != null) listener.onColorChanged(this, colorAt(fraction));
        if (listener != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            listener.onStopTrackingTouch(this);
        }
        // Stops the parent from intercepting the rest of the gesture, so horizontal drags inside a
        // scrolling container keep arriving here.
        if (action == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }
}
