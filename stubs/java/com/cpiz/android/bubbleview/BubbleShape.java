// Part of a small replacement for BubbleView, written for this app: the bubble background.
package com.cpiz.android.bubbleview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * White rounded rectangle with a triangular arrow on its top or bottom side. The view that owns
 * it gets extra padding on the arrow side so its content stays inside the body.
 */
final class BubbleShape extends Drawable {

    private final View owner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius;
    private final int arrowHeight;
    private final float arrowHalfWidth;
    private final int baseLeft, baseTop, baseRight, baseBottom;
    private BubbleStyle.ArrowDirection direction;
    /** Arrow tip's x, in the owner's coordinates; NaN = middle. */
    private float arrowPosition = Float.NaN;

    BubbleShape(View owner) {
        this.owner = owner;
        float density = owner.getResources().getDisplayMetrics().density;
        // Corner radius, arrow size and the white fill are fixed in this stub, whereas
        // BubbleView's own views let each of them be set through layout attributes or setters.
        radius = 4 * density;
        arrowHeight = Math.round(6 * density);
        arrowHalfWidth = 6 * density;
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        baseLeft = owner.getPaddingLeft();
        baseTop = owner.getPaddingTop();
        baseRight = owner.getPaddingRight();
        baseBottom = owner.getPaddingBottom();
        if (owner.getBackground() == null) {
            owner.setBackground(this);
        }
        setDirection(BubbleStyle.ArrowDirection.Up);
    }

    void setDirection(BubbleStyle.ArrowDirection d) {
        direction = d;
        owner.setPadding(baseLeft, baseTop + (d == BubbleStyle.ArrowDirection.Up ? arrowHeight : 0),
                baseRight, baseBottom + (d == BubbleStyle.ArrowDirection.Down ? arrowHeight : 0));
        invalidateSelf();
    }

    View owner() {
        return owner;
    }

    void setArrowPosition(float position) {
        arrowPosition = position;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        RectF body = new RectF(b);
        boolean up = direction == BubbleStyle.ArrowDirection.Up;
        if (up) body.top += arrowHeight; else body.bottom -= arrowHeight;
        path.reset();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        float lo = body.left + radius + arrowHalfWidth;
        float hi = body.right - radius - arrowHalfWidth;
        float mid = Float.isNaN(arrowPosition) ? body.centerX() : arrowPosition;
        float tip = hi < lo ? (lo + hi) / 2 : Math.max(lo, Math.min(hi, mid));
        float base = up ? body.top : body.bottom;
        triangle(tip - arrowHalfWidth, base, tip, up ? b.top : b.bottom, tip + arrowHalfWidth, base);
        canvas.drawPath(path, paint);
    }

    private void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
        Path t = new Path();
        t.moveTo(x1, y1);
        t.lineTo(x2, y2);
        t.lineTo(x3, y3);
        t.close();
        path.addPath(t);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
