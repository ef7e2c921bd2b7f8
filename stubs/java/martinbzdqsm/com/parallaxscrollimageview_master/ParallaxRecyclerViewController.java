// Small replacement for the ParallaxScrollImageView RecyclerView controller, written for this app.
package martinbzdqsm.com.parallaxscrollimageview_master;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Scroll listener that gives the view with the given id inside each visible row a parallax shift:
 * it moves against the scroll by up to its spare height (or, when it has none, its picture is
 * enlarged 20%, clipped to the view, and moves up to 10% of its height), according to where its
 * row sits in the list.
 */
public class ParallaxRecyclerViewController extends RecyclerView.OnScrollListener {

    private static final float ZOOM = 1.2f;

    private final LinearLayoutManager layoutManager;
    private final int viewId;
    private final Rect clip = new Rect();

    public ParallaxRecyclerViewController(LinearLayoutManager layoutManager, int viewId) {
        this.layoutManager = layoutManager;
        this.viewId = viewId;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int listHeight = recyclerView.getHeight();
        if (listHeight <= 0) {
            return;
        }
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View row = layoutManager.getChildAt(i);
            if (row == null) {
                continue;
            }
            View image = row.findViewById(viewId);
            if (image == null || image.getHeight() == 0) {
                continue;
            }
            // -1 when the row enters at the bottom, +1 when it leaves at the top.
            float rowCentre = row.getTop() + row.getHeight() / 2f;
            float half = (listHeight + row.getHeight()) / 2f;
            float progress = (listHeight / 2f - rowCentre) / half;
            progress = Math.max(-1f, Math.min(1f, progress));

            int spare = 0;
            if (image.getParent() instanceof View) {
                spare = image.getHeight() - ((View) image.getParent()).getHeight();
            }
            float range;
            if (spare > 0) {
                range = spare / 2f;
            } else {
                image.setScaleX(ZOOM);
                image.setScaleY(ZOOM);
                range = image.getHeight() * (ZOOM - 1f) / 2f;
            }
            float shift = progress * range;
            image.setTranslationY(shift);
            if (spare <= 0) {
                // Keep the enlarged, shifted picture inside the view's own unscaled frame.
                float cx = image.getWidth() / 2f;
                float cy = image.getHeight() / 2f;
                clip.set(Math.round(cx - cx / ZOOM),
                        Math.round(cy + (-cy - shift) / ZOOM),
                        Math.round(cx + cx / ZOOM),
                        Math.round(cy + (image.getHeight() - cy - shift) / ZOOM));
                image.setClipBounds(clip);
            }
        }
    }
}
