// Stand-in for MagicIndicator's PositionData (net.lucode.hackware), not served by any registry.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Bounds of one tab and of its content (the title text), in the navigator's pixels. */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    /**
     * This is the only helper here; the library also has height, contentWidth and centre helpers.
     */
    public int width() {
        return mRight - mLeft;
    }
}
