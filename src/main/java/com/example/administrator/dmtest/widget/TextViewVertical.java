/*
 * Lays out its text in a grid of square cells, each one font spacing wide. onMeasure works out
 * from the height it is given how many characters fit in a column. onDraw puts character i in
 * column i / rows, counted from the right, at row i % rows. Setting the text or typeface measures
 * and draws again, because the font spacing and the character count decide the view's size.
 */
package com.example.administrator.dmtest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Text written top to bottom, one character a line; when the height is full the next column
 * goes on the left.
 */
public class TextViewVertical extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    /**
     * Characters per column, written by onMeasure and read by onDraw; it is never below 1, so
     * onDraw never divides by zero.
     */
    private int rows = 1;

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float line = paint.getFontSpacing();
        int padV = getPaddingTop() + getPaddingBottom();
        // Asks for one cell per character in a single column, or one cell for empty text, then
        // lets the parent's spec cap or fix the height.
        int height = resolveSize((int) Math.ceil(Math.max(1, text.length()) * line) + padV, heightMeasureSpec);
        // Rows that fit, rounded down; for example, height 500 with 20 px of padding and 60 px
        // spacing gives 8.
        rows = Math.max(1, (int) ((height - padV) / line));
        // Columns rounded up, so 20 characters in 8 rows need 3 columns.
        int cols = Math.max(1, (text.length() + rows - 1) / rows);
        int width = (int) Math.ceil(cols * line) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float line = paint.getFontSpacing();
        float descent = paint.descent();
        for (int i = 0; i < text.length(); i++) {
            // Column centre, moving right to left; for example, i = 9 with 8 rows sits 1.5
            // spacings in from the right padding.
            float x = getWidth() - getPaddingRight() - (i / rows + 0.5f) * line;
            // The baseline is the cell bottom minus the descent, so descenders stay inside the
            // cell.
            float y = getPaddingTop() + (i % rows + 1) * line - descent;
            canvas.drawText(text, i, i + 1, x, y, paint);
        }
    }
}
