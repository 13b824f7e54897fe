// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware), not served by any registry.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies the tab titles and the indicator of a CommonNavigator. */
public abstract class CommonNavigatorAdapter {
    /**
     * This stub lacks notifyDataSetChanged and the observer methods that the library's adapter
     * has.
     */
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
