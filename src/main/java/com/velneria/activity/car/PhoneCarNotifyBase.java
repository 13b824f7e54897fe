/*
 * Groups CarPhoneNotifySettingEntity children under a type name as an expandable list group whose
 * item type is always 0. getCheckItems builds the comma-separated ids of enabled children as they
 * would stand after one child's state changes, using the children's value and item_id equality.
 */
package com.velneria.activity.car;

import com.renvenix.golo3.expand.ExpandBaseItem;

import java.io.Serializable;
import java.util.List;

public class PhoneCarNotifyBase extends ExpandBaseItem<CarPhoneNotifySettingEntity> implements Serializable {
    private static final long serialVersionUID = 6382867308772383412L;
    private String typeName;
    private List<CarPhoneNotifySettingEntity> items;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<CarPhoneNotifySettingEntity> getItems() {
        return items;
    }

    public void setItems(List<CarPhoneNotifySettingEntity> items) {
        this.items = items;
    }

    @Override
    public int getItemType() {
        // Every group reports item type 0.
        return 0;
    }

    public boolean isChildsEmpty() {
        return this.items == null || this.items.isEmpty();
    }


    /**
     * 将状态发生改变的item的id加入，组合起来以，分割
     */
    public String getCheckItems(CarPhoneNotifySettingEntity cu) {
        // With no children the result is empty, even if cu itself would be enabled.
        if (isChildsEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (CarPhoneNotifySettingEntity child : this.items) {
            // cu is matched by item_id, so it is skipped here and decided after the loop; cu must
            // not be null once items is non-empty.
            if (cu.equals(child)) {
                continue;
            }
            if (child.getValue() > 0) {
                sb.append(child.getItem_id()).append(",");
            }
        }
        // Example: children 1 (value 1), 2 (value 0), 3 (value 2). For cu = item 2, the loop gives
        // "1,3,", and since cu's value is 0 its id fills the trailing comma: "1,3,2". For cu =
        // item 3, the loop gives "1,", cu's value is not 0, so the comma is dropped: "1".
        if (sb.length() > 0) {
            if (cu.getValue() == 0) {
                sb.append(cu.getItem_id());
            } else {
                sb.deleteCharAt(sb.length() - 1);
            }
        } else {
            // No other child is enabled, so the result is cu's id alone when its value is 0, or an
            // empty string otherwise.
            if (cu.getValue() == 0) {
                sb.append(cu.getItem_id());
            }
        }
        return sb.toString();
    }

}
