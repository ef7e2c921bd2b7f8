// A small replacement for BGABanner (cn.bingoogolapple.bgabanner), written for this app.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable banner: one page per model, shown in a ViewPager. The pages are image views made
 * here ({@link #setData(List, List)}) or views given by the caller ({@link #setData(List, List, List)}).
 * The {@link Adapter} fills each page from its model (when data or adapter are set), the
 * {@link Delegate} is told when a page is tapped. Page positions are the positions in the model
 * list.
 */
public class BGABanner extends FrameLayout {

    /** Fills a page's view from its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    /** Told when a page is tapped. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    private final ViewPager viewPager;

    private final List<View> views = new ArrayList<>();
    private final List<Object> models = new ArrayList<>();

    private Adapter adapter;
    private Delegate delegate;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the adapter and fills the current pages with it. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        fillAll();
    }

    /** Sets who is told about taps on pages. */
    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Page events of the banner, with positions in the model list. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = listener;
        if (listener != null) viewPager.addOnPageChangeListener(listener);
    }

    /** One image page per model; tips are not shown (every caller passes none). */
    public void setData(List<?> models, List<String> tips) {
        List<View> made = new ArrayList<>();
        int count = models == null ? 0 : models.size();
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            made.add(image);
        }
        setData(made, models, tips);
    }

    /**
     * The given views as pages, with one model each (models may be null: the pages then have no
     * model); tips are not shown.
     */
    public void setData(List<? extends View> views, List<?> models, List<String> tips) {
        this.views.clear();
        this.models.clear();
        if (views != null) this.views.addAll(views);
        if (models != null) this.models.addAll(models);

        for (int i = 0; i < this.views.size(); i++) {
            final int position = i;
            final View view = this.views.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    if (delegate != null) delegate.onBannerItemClick(BGABanner.this, view, model(position), position);
                }
            });
        }
        fillAll();
        viewPager.setAdapter(new Pages());
    }

    @SuppressWarnings("unchecked")
    private void fillAll() {
        if (adapter == null) return;
        for (int i = 0; i < views.size(); i++) {
            adapter.fillBannerItem(this, views.get(i), model(i), i);
        }
    }

    private Object model(int position) {
        return position < models.size() ? models.get(position) : null;
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
