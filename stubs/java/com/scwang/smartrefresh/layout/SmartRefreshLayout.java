// A small replacement for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this app.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps scrolling content (usually one RecyclerView) and adds pull-down-to-refresh and
 * pull-up-to-load-more.
 * <ul>
 * <li>Dragging down while the content is at its top, past the header height, starts a refresh.</li>
 * <li>Dragging up while the content is at its end, past the footer height, starts a load when
 * load-more is enabled; so does scrolling the content to its end.</li>
 * <li>{@link #autoRefresh()} starts a refresh from code.</li>
 * </ul>
 * The listener is called from the main looper (posted), never twice for one start, and nothing
 * starts while a refresh or load is running (a start with no listener set ends by itself). The state stays until finishRefresh()/finishLoadMore().
 * While dragging, refreshing or loading, the content is shifted and a short status text is drawn
 * in the space it leaves.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final long ANIMATION_MS = 250;

    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    /** Counts starts, so a posted call belongs to exactly one start. */
    private int startSerial;

    /** Content shift: positive shows the header, negative the footer. */
    private float offset;
    private final float headerHeight;
    private final float footerHeight;
    private final int touchSlop;
    private ValueAnimator animator;

    private float downY;
    /** 0: not dragging; 1: pulling down; -1: pulling up. */
    private int dragMode;
    private boolean justFinished;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (dragMode == 0 && canLoadMoreNow() && canContentScroll(-1) && !canContentScroll(1)) {
                        startLoadMore();
                    }
                }
            };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = 60 * density;
        footerHeight = 50 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            justFinished = true;
            if (dragMode == 0) animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            justFinished = true;
            if (dragMode == 0) animateTo(0);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    // ---------------------------------------------------------------- starting

    private void startRefresh() {
        refreshing = true;
        justFinished = false;
        final int serial = ++startSerial;
        animateTo(headerHeight);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (serial != startSerial || !refreshing) return;
                if (listener != null) {
                    listener.onRefresh(SmartRefreshLayout.this);
                } else {
                    finishRefresh(); // nobody would ever finish it
                }
            }
        });
    }

    private void startLoadMore() {
        loading = true;
        justFinished = false;
        final int serial = ++startSerial;
        animateTo(-footerHeight);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (serial != startSerial || !loading) return;
                if (listener != null) {
                    listener.onLoadMore(SmartRefreshLayout.this);
                } else {
                    finishLoadMore(); // nobody would ever finish it
                }
            }
        });
    }

    private boolean canLoadMoreNow() {
        return enableLoadMore && listener != null && isEnabled() && !refreshing && !loading;
    }

    private boolean canRefreshNow() {
        return isEnabled() && !refreshing && !loading;
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This stub finds drags only by intercepting and handling plain touch events; the
        // library's SmartRefreshLayout also takes part in nested scrolling, which this stub does
        // not.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 0) detectDrag(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = 0;
                break;
            default:
                break;
        }
        return dragMode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = 0;
                return canRefreshNow();
            case MotionEvent.ACTION_MOVE: {
                if (dragMode == 0 && !detectDrag(ev.getY())) return true;
                float dy = ev.getY() - downY - dragMode * touchSlop;
                float shift = dragMode > 0
                        ? Math.min(Math.max(0f, dy) * DRAG_RATE, headerHeight * 2.5f)
                        : Math.max(Math.min(0f, dy) * DRAG_RATE, -footerHeight * 2.5f);
                setOffset(shift);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int mode = dragMode;
                dragMode = 0;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (mode > 0 && released && offset >= headerHeight && canRefreshNow()) {
                    startRefresh();
                } else if (mode < 0 && released && -offset >= footerHeight && canLoadMoreNow()) {
                    startLoadMore();
                } else if (mode != 0) {
                    animateTo(0);
                }
                return true;
            }
            default:
                return true;
        }
    }

    /** Starts a drag when the finger moved far enough in a direction the content cannot scroll. */
    private boolean detectDrag(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canRefreshNow() && !canContentScroll(-1)) {
            dragMode = 1;
        } else if (dy < -touchSlop && canLoadMoreNow() && !canContentScroll(1)) {
            dragMode = -1;
        }
        if (dragMode != 0) {
            justFinished = false;
            if (animator != null) animator.cancel();
        }
        return dragMode != 0;
    }

    /** direction -1: can it scroll towards its top; 1: towards its end. */
    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            if (canScroll(getChildAt(i), direction)) return true;
        }
        return false;
    }

    private static boolean canScroll(View v, int direction) {
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (canScroll(g.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- shifting and drawing

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        if (offset == target) return;
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation == animator) animator = null;
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A gray one-line status text is drawn into the space the shifted content leaves, whereas
        // the library shows separate header and footer views there.
        super.dispatchDraw(canvas);
        if (offset == 0f) return;
        String text;
        float centerY;
        if (offset > 0) {
            if (refreshing) text = "正在刷新...";
            else if (justFinished) text = "刷新完成";
            else text = offset >= headerHeight ? "释放立即刷新" : "下拉刷新";
            centerY = offset / 2f;
        } else {
            if (loading) text = "正在加载...";
            else if (justFinished) text = "加载完成";
            else text = -offset >= footerHeight ? "释放立即加载" : "上拉加载更多";
            centerY = getHeight() + offset / 2f;
        }
        float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- measuring and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth = Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));

        // Children that match the parent get exactly its inner size.
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (lp.width != LayoutParams.MATCH_PARENT && lp.height != LayoutParams.MATCH_PARENT) continue;
            int w = lp.width == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);
            int h = lp.height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, innerHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
            child.measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child goes to the top-left corner inside the padding and all of them shift
        // together, so a header or footer child would sit over the content, whereas the library
        // places its header above the content and its footer below it.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
