// A small replacement for MagicIndicator (net.lucode.hackware.magicindicator), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line at the bottom of the navigator under the selected title. While the pager scrolls it
 * slides and stretches from one title to the next, and its colour blends between the colours of
 * the two pages when several colours are set.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the width set with {@link #setLineWidth(float)}, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private List<Integer> colors = new ArrayList<>();

    private List<PositionData> positions = new ArrayList<>();
    private int position;
    private float offset;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        init(context);
    }

    public LinePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    /** One of MODE_MATCH_EDGE, MODE_WRAP_CONTENT, MODE_EXACTLY. */
    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        invalidate();
    }

    /** Line colours, one per page in turn (repeating); one colour for all pages. */
    public void setColors(Integer... colors) {
        this.colors = colors == null ? new ArrayList<Integer>() : new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList == null ? new ArrayList<PositionData>() : new ArrayList<>(dataList);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) return;
        int from = Math.max(0, Math.min(position, positions.size() - 1));
        int to = Math.max(0, Math.min(position + 1, positions.size() - 1));
        float fraction = offset;

        float[] a = edges(positions.get(from));
        float[] b = edges(positions.get(to));
        float left = a[0] + (b[0] - a[0]) * fraction;
        float right = a[1] + (b[1] - a[1]) * fraction;
        float bottom = getHeight() - yOffset;
        line.set(left, bottom - lineHeight, right, bottom);

        paint.setColor(color(from, to, fraction));
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private float[] edges(PositionData p) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return new float[]{p.contentLeft, p.contentRight};
            case MODE_EXACTLY: {
                float center = p.left + (p.right - p.left) / 2f;
                return new float[]{center - lineWidth / 2f, center + lineWidth / 2f};
            }
            default:
                return new float[]{p.left, p.right};
        }
    }

    private int color(int from, int to, float fraction) {
        if (colors.isEmpty()) return Color.BLACK;
        int c1 = colors.get(from % colors.size());
        int c2 = colors.get(to % colors.size());
        if (c1 == c2 || fraction <= 0f) return c1;
        return Color.argb(
                mix(Color.alpha(c1), Color.alpha(c2), fraction),
                mix(Color.red(c1), Color.red(c2), fraction),
                mix(Color.green(c1), Color.green(c2), fraction),
                mix(Color.blue(c1), Color.blue(c2), fraction));
    }

    private static int mix(int a, int b, float f) {
        return Math.round(a + (b - a) * f);
    }
}
