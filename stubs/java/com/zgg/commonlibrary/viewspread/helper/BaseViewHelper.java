// A small replacement for com.zgg.commonlibrary (viewspread BaseViewHelper), written for this app.
package com.zgg.commonlibrary.viewspread.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

/**
 * Opens an activity so that it grows out of the view that was tapped.
 */
public class BaseViewHelper {

    private BaseViewHelper() {
    }

    public static class Builder {
        private final Activity activity;
        private final View view;

        /**
         * @param activity the activity to start from; when null, the view's context is used
         * @param view     the tapped view the new screen spreads from
         */
        public Builder(Activity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        /** Starts the activity with a scale-up transition from the view's bounds. */
        public void startActivity(Intent intent) {
            Context context = activity;
            if (context == null && view != null) context = view.getContext();
            if (context == null || intent == null) return;

            if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(
                        view, 0, 0, view.getWidth(), view.getHeight());
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityCompat.startActivity(context, intent, options.toBundle());
            } else {
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
