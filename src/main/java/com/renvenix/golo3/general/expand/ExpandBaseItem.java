/*
 * Group row of an expandable list. It reports item type 0, holds an expanded flag that the adapter
 * toggles through setExpanded, and collects child items in a list created on the first addSubItem.
 */
package com.renvenix.golo3.general.expand;

import com.chad.library.adapter.base.entity.IExpandable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 可展开的分组，类型为 0，展开后在其下方显示子项
 */
public class ExpandBaseItem<T extends ExpandItem> implements IExpandAble, IExpandable<T>, Serializable {
    private static final long serialVersionUID = -2516358251633917421L;

    private boolean expanded;
    /**
     * Stays null until addSubItem is called, so getSubItems can return null. hasSubItem treats
     * null and an empty list alike.
     */
    private List<T> subItems;

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return subItems;
    }

    public boolean hasSubItem() {
        return subItems != null && subItems.size() > 0;
    }

    public void addSubItem(T subItem) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(subItem);
    }
}
