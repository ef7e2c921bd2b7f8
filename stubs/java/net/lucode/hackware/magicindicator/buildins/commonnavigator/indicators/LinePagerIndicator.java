// A small replacement for MagicIndicator (net.lucode.hackware.magicindicator), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A line at the bottom of the navigator under the selected title. While the pager scrolls it
 * slides and stretches from one title to the next.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the title's text (the one mode the app uses). */
    public static final int MODE_WRAP_CONTENT = 1;

    private final float lineHeight;
    private int color = Color.BLACK;

    private List<PositionData> positions = new ArrayList<>();
    private int position;
    private float offset;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    /** MODE_WRAP_CONTENT, the only mode here. */
    public void setMode(int mode) {
        if (mode != MODE_WRAP_CONTENT) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    /** The line's colour: the first one given (the app gives one). */
    public void setColors(Integer... colors) {
        color = colors != null && colors.length > 0 ? colors[0] : Color.BLACK;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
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

        PositionData a = positions.get(from);
        PositionData b = positions.get(to);
        float left = a.contentLeft + (b.contentLeft - a.contentLeft) * fraction;
        float right = a.contentRight + (b.contentRight - a.contentRight) * fraction;
        float bottom = getHeight();
        line.set(left, bottom - lineHeight, right, bottom);

        paint.setColor(color);
        canvas.drawRect(line, paint);
    }
}
