// A small replacement for MagicIndicator (net.lucode.hackware.magicindicator), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A row of titles, one per page, with an optional indicator drawn under them. In adjust mode the
 * titles share the width equally; otherwise each takes its own width and the row scrolls, keeping
 * the selected title in view.
 * <p>
 * Page events: the selected title gets onSelected and the previously selected one onDeselected;
 * while the pager scrolls, the title being scrolled to gets onEnter and the one being scrolled
 * away from gets onLeave, with how far the move has gone. When the navigator is built, the current
 * title (the first one at the start) is selected and all others deselected, and the current title
 * gets onEnter(…, 1) and the others onLeave(…, 1).
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();

    private int totalCount;
    private int selectedIndex = -1;
    private int currentIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    /** How much of each title's page is shown, as last told to the title (NaN: not told yet). */
    private float[] shown = new float[0];
    private float lastScrollPosition;
    /** Last scroll state told to the indicator, given again after each layout. */
    private int scrolledPosition;
    private float scrolledOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        this.adapter = adapter;
        if (attached) build();
    }

    /** True: titles share the width equally and the row does not scroll. */
    public void setAdjustMode(boolean adjustMode) {
        // Changing the mode after the navigator is attached rebuilds the row at once here; the
        // library's setAdjustMode only stores the flag, which takes effect the next time the
        // navigator is built.
        this.adjustMode = adjustMode;
        if (attached) build();
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    private void build() {
        removeAllViews();
        positions.clear();
        indicator = null;
        scrollView = null;
        titleContainer = null;
        totalCount = adapter != null ? adapter.getCount() : 0;
        shown = new float[totalCount];
        Arrays.fill(shown, Float.NaN);
        int keep = selectedIndex >= 0 ? selectedIndex : currentIndex;
        selectedIndex = -1;
        if (adapter == null) return;

        Context context = getContext();
        FrameLayout layers = new FrameLayout(context);
        if (adjustMode) {
            addView(layers, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(layers, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            layers.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setGravity(Gravity.CENTER_VERTICAL);
        layers.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        for (int i = 0; i < totalCount; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (!(title instanceof View)) continue;
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }

        if (totalCount > 0) {
            currentIndex = Math.max(0, Math.min(keep, totalCount - 1));
            select(currentIndex);
            settle(currentIndex);
            scrolledPosition = currentIndex;
            scrolledOffset = 0f;
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        collectPositions();
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(scrolledPosition, scrolledOffset, 0);
        }
        if (changed && scrollState == ViewPager.SCROLL_STATE_IDLE) scrollToTitle(currentIndex, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (totalCount == 0) return;
        scrolledPosition = position;
        scrolledOffset = positionOffset;
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);

        float now = position + positionOffset;
        boolean leftToRight = now >= lastScrollPosition;
        lastScrollPosition = now;
        float[] target = new float[totalCount];
        if (position >= 0 && position < totalCount) target[position] = 1f - positionOffset;
        if (position + 1 < totalCount && positionOffset > 0f) target[position + 1] = positionOffset;
        dispatchShown(target, leftToRight);
    }

    @Override
    public void onPageSelected(int position) {
        if (totalCount == 0 || position < 0 || position >= totalCount) return;
        currentIndex = position;
        select(position);
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            // A jump without scrolling (e.g. setCurrentItem before layout): finish the move now.
            settle(position);
            scrolledPosition = position;
            scrolledOffset = 0f;
            if (indicator != null) indicator.onPageScrolled(position, 0f, 0);
        }
        // The row scrolls to the selected title only here, when a page is selected, and after a
        // layout. The library's CommonNavigator, by default, also moves the row with each
        // onPageScrolled call while the pager is dragged.
        scrollToTitle(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    private void select(int index) {
        if (index == selectedIndex) return;
        int previous = selectedIndex;
        selectedIndex = index;
        IPagerTitleView selected = title(index);
        if (selected != null) selected.onSelected(index, totalCount);
        if (previous < 0) {
            for (int i = 0; i < totalCount; i++) {
                if (i == index) continue;
                IPagerTitleView t = title(i);
                if (t != null) t.onDeselected(i, totalCount);
            }
        } else {
            IPagerTitleView t = title(previous);
            if (t != null) t.onDeselected(previous, totalCount);
        }
    }

    /** Shows page index fully and all others not at all. */
    private void settle(int index) {
        float[] target = new float[totalCount];
        target[index] = 1f;
        dispatchShown(target, index >= lastScrollPosition);
        lastScrollPosition = index;
    }

    private void dispatchShown(float[] target, boolean leftToRight) {
        for (int i = 0; i < totalCount; i++) {
            float before = shown[i];
            float after = target[i];
            if (before == after) continue;
            IPagerTitleView t = title(i);
            shown[i] = after;
            if (t == null) continue;
            if (Float.isNaN(before) ? after > 0f : after > before) {
                t.onEnter(i, totalCount, after, leftToRight);
            } else {
                t.onLeave(i, totalCount, 1f - after, leftToRight);
            }
        }
    }

    private IPagerTitleView title(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) return null;
        View v = titleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    private void collectPositions() {
        positions.clear();
        int offsetX = titleContainer.getLeft();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            int left = offsetX + v.getLeft();
            TextView text = firstText(v);
            // Content edges are measured here from the first visible TextView in each title. The
            // library instead asks titles that implement IMeasurablePagerTitleView for their
            // content edges, and otherwise uses each title's own bounds. The library also reports
            // each title's outer left, top, right and bottom, which this code does not set.
            if (text != null) {
                int at = offsetIn(text, v);
                float textWidth = TextUtils.isEmpty(text.getText()) ? 0f
                        : text.getPaint().measureText(text.getText().toString());
                int innerWidth = text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight();
                int width = (int) Math.min(textWidth, innerWidth > 0 ? innerWidth : textWidth);
                int centerX = left + at + text.getTotalPaddingLeft()
                        + Math.max(innerWidth, 0) / 2;
                data.contentLeft = centerX - width / 2;
                data.contentRight = data.contentLeft + width;
            } else {
                data.contentLeft = left;
                data.contentRight = offsetX + v.getRight();
            }
            positions.add(data);
        }
    }

    private static TextView firstText(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = firstText(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Horizontal position of child inside ancestor. */
    private static int offsetIn(View child, View ancestor) {
        int x = 0;
        View v = child;
        while (v != null && v != ancestor) {
            x += v.getLeft();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return x;
    }

    private void scrollToTitle(int index, boolean smooth) {
        if (scrollView == null || titleContainer == null) return;
        if (index < 0 || index >= titleContainer.getChildCount()) return;
        View v = titleContainer.getChildAt(index);
        int target = titleContainer.getLeft() + v.getLeft() + v.getWidth() / 2 - scrollView.getWidth() / 2;
        if (target < 0) target = 0;
        if (smooth) {
            scrollView.smoothScrollTo(target, 0);
        } else {
            scrollView.scrollTo(target, 0);
        }
    }
}
