/*
 * Child row of an expandable list that only reports item type 1.
 */
package com.renvenix.golo3.general.expand;

import java.io.Serializable;

/**
 * 分组下的子项，类型为 1
 */
public class ExpandItem implements IExpandAble, Serializable {
    private static final long serialVersionUID = 5212938117426375611L;

    @Override
    public int getItemType() {
        return 1;
    }
}
