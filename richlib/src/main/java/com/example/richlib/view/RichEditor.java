package com.example.richlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import java.io.InputStream;
import java.net.URL;

/**
 * A rich text editor. Bold, italic, underline and the text colour are switched on and off; what is
 * typed takes the styles that are on, and a selection takes a style when it is switched. Pictures
 * go in at the cursor. getHtml() gives the text as HTML with its styles and pictures.
 */
public class RichEditor extends EditText {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private static final int BOLD = 0, ITALIC = 1, UNDERLINE = 2, COLOR = 3;
    private final boolean[] on = new boolean[4];
    private int color;
    private OnTextChangeListener onTextChangeListener;
    private int changeStart, changeEnd;
    private boolean insertingImage;

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.TOP | Gravity.START);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStart = start;
                changeEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!insertingImage && changeEnd > changeStart) {
                    for (int kind = BOLD; kind <= COLOR; kind++) restyle(s, changeStart, changeEnd, kind);
                }
                if (onTextChangeListener != null) onTextChangeListener.onTextChange(getHtml());
            }
        });
    }

    public void setEditorFontSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setEditorFontColor(int color) {
        super.setTextColor(color);
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    public void setBold() {
        toggle(BOLD);
    }

    public void setItalic() {
        toggle(ITALIC);
    }

    public void setUnderline() {
        toggle(UNDERLINE);
    }

    /**
     * The colour of what is typed from now on (and of the selection). Unlike TextView's, this
     * does not change the editor's own text colour: setEditorFontColor does.
     */
    @Override
    public void setTextColor(int color) {
        this.color = color;
        on[COLOR] = true;
        applyToSelection(COLOR);
    }

    /**
     * Puts a picture at the cursor. It shows as a grey box until the picture has been loaded.
     */
    public void insertImage(String url, String alt) {
        int width = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), dp(200));
        Drawable placeholder = new ColorDrawable(Color.LTGRAY);
        placeholder.setBounds(0, 0, width, width / 2);
        ImageSpan span = new ImageSpan(placeholder, url);
        Editable text = getText();
        int at = Math.max(getSelectionEnd(), 0);
        insertingImage = true;
        text.insert(at, "\uFFFC");
        text.setSpan(span, at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        insertingImage = false;
        setSelection(at + 1);
        if (onTextChangeListener != null) onTextChangeListener.onTextChange(getHtml());
        loadImage(span, url, width);
    }

    /**
     * The text as HTML; "" when nothing was written.
     */
    public String getHtml() {
        Editable text = getText();
        return text.length() == 0 ? "" : Html.toHtml(text);
    }

    private void toggle(int kind) {
        on[kind] = !on[kind];
        applyToSelection(kind);
    }

    private void applyToSelection(int kind) {
        int start = getSelectionStart(), end = getSelectionEnd();
        if (start >= 0 && end > start) restyle(getText(), start, end, kind);
    }

    /**
     * Gives [start, end) the current look of one kind of style: the kind's spans are taken off
     * there (their parts outside stay), and, when the style is on, one span covers the range,
     * joined with a touching span of the same look.
     */
    private void restyle(Editable text, int start, int end, int kind) {
        Object span = on[kind] ? newSpan(kind, color) : null;
        int from = start, to = end;
        for (Object old : text.getSpans(0, text.length(), Object.class)) {
            if (!isKind(old, kind)) continue;
            int s = text.getSpanStart(old), e = text.getSpanEnd(old);
            if (e < start || s > end) continue;
            if (span != null && sameLook(old, span)) {
                from = Math.min(from, s);
                to = Math.max(to, e);
                text.removeSpan(old);
            } else if (e > start && s < end) {
                text.removeSpan(old);
                if (s < start) text.setSpan(old, s, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (e > end) text.setSpan(copy(old), end, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (span != null) text.setSpan(span, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static Object newSpan(int kind, int color) {
        switch (kind) {
            case BOLD:
                return new StyleSpan(Typeface.BOLD);
            case ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case UNDERLINE:
                return new UnderlineSpan();
            default:
                return new ForegroundColorSpan(color);
        }
    }

    private static boolean isKind(Object span, int kind) {
        switch (kind) {
            case BOLD:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case ITALIC:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case UNDERLINE:
                return span.getClass() == UnderlineSpan.class;
            default:
                return span.getClass() == ForegroundColorSpan.class;
        }
    }

    private static boolean sameLook(Object a, Object b) {
        return !(a instanceof ForegroundColorSpan)
                || ((ForegroundColorSpan) a).getForegroundColor() == ((ForegroundColorSpan) b).getForegroundColor();
    }

    private static Object copy(Object span) {
        if (span instanceof StyleSpan) return new StyleSpan(((StyleSpan) span).getStyle());
        if (span instanceof ForegroundColorSpan) return new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
        return new UnderlineSpan();
    }

    /**
     * Loads the picture off the main thread and puts it in place of the grey box, scaled to width.
     */
    private void loadImage(final ImageSpan placeholder, final String url, final int width) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            if (bitmap == null || bitmap.getWidth() == 0) return;
            final Drawable picture = new BitmapDrawable(getResources(), bitmap);
            picture.setBounds(0, 0, width, width * bitmap.getHeight() / bitmap.getWidth());
            post(() -> {
                Editable text = getText();
                int s = text.getSpanStart(placeholder), e = text.getSpanEnd(placeholder);
                if (s < 0) return;
                text.removeSpan(placeholder);
                text.setSpan(new ImageSpan(picture, url), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            });
        }).start();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
