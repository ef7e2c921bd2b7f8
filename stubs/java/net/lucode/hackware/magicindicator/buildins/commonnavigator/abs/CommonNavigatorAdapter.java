// A small replacement for MagicIndicator (net.lucode.hackware.magicindicator), written for this app.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies a CommonNavigator with its titles and its indicator. */
public abstract class CommonNavigatorAdapter {

    /** Number of titles, one per page. */
    public abstract int getCount();

    /** The title for page index; it should be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The selection mark, a View; null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
