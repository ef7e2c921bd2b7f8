// A small replacement for MagicIndicator (net.lucode.hackware.magicindicator), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/** Supplies a CommonNavigator with its titles and its indicator. */
public abstract class CommonNavigatorAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    /** Number of titles, one per page. */
    public abstract int getCount();

    /** The title for page index; it should be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The selection mark, a View; null for none. */
    public abstract IPagerIndicator getIndicator(Context context);

    /** Makes the navigators using this adapter rebuild their titles. */
    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
