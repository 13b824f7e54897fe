// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware), not served by any registry.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One tab title; must be a View. */
public interface IPagerTitleView {
    /**
     * This stub lacks the library's onEnter and onLeave.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
