// Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware), not served by any registry.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Only this static method is here; the library's class also has instance methods that move an
 * indicator when fragments switch.
 */
public class FragmentContainerHelper {
    /**
     * The tab at index; an index past either end gets a tab of the nearest end's size, moved by
     * whole tab widths, so an indicator can slide past the last tab.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) {
            return positionDataList.get(index);
        }
        PositionData nearest = positionDataList.get(index < 0 ? 0 : positionDataList.size() - 1);
        int steps = index < 0 ? index : index - positionDataList.size() + 1;
        int dx = steps * nearest.width();
        PositionData result = new PositionData();
        result.mLeft = nearest.mLeft + dx;
        result.mRight = nearest.mRight + dx;
        result.mTop = nearest.mTop;
        result.mBottom = nearest.mBottom;
        result.mContentLeft = nearest.mContentLeft + dx;
        result.mContentRight = nearest.mContentRight + dx;
        result.mContentTop = nearest.mContentTop;
        result.mContentBottom = nearest.mContentBottom;
        return result;
    }
}
