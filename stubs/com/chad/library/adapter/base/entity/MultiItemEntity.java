// Stand-in for BRVAH 2.x's MultiItemEntity (com.chad.library), not served by any registry.
package com.chad.library.adapter.base.entity;

/** An item that tells BaseMultiItemQuickAdapter which of its layouts shows it. */
public interface MultiItemEntity {
    int getItemType();
}
