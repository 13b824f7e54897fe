// Stand-in for BRVAH 2.x's IExpandable (com.chad.library), not served by any registry.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A group item whose sub items BaseQuickAdapter.expand/collapse show below it or take away. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
