/*
 * Holds the settings of one SMS-notification item as public serializable fields, so it can travel
 * between activities as an intent extra, and adds two lookups over the emergency contact list that
 * tolerate a null list.
 */
package com.velneria.activity.car;

import java.io.Serializable;
import java.util.List;

public class SmsNotifyEntitiy implements Serializable {

    private static final long serialVersionUID = 3877406719424780335L;

    // 短信通知ID
    public String item_id;
    public String goods_id;
    // 是否有效 (0:否，1：是)
    public String is_buy;
    // 是否启用 (0:否，1：是)
    public String is_charge;
    // 扣款周期 (1个月的1)
    public String charge_cycle;
    // 下次扣款日期
    public String deadline;
    // 扣款金额
    public String charge_amount;
    // 余额是否自动充值
    public String auto_charge;
    //默认显示的联系人
    public String default_support;
    // 已设置的联系人
    public List<String> emergency_contact;

    public List<EmergencyContact> emergency_contact_info;

    public String show;

    // 备注
    public String remark;


    /**
     * Returns "" instead of throwing when the list is null or empty, or the position is outside
     * 0..size-1; for example, position -1 with two contacts gives "".
     */
    public String getContact(int position){
        if(this.emergency_contact!=null&&!this.emergency_contact.isEmpty() && position>=0&&position<this.emergency_contact.size()){
           return this.emergency_contact.get(position);
        }
        return "";
    }

    /**
     * A null or empty list yields false; otherwise the match uses List.contains, which compares
     * exact strings with equals.
     */
    public boolean isContains(String phoneNum){
        if(this.emergency_contact!=null&&!this.emergency_contact.isEmpty()){
           return this.emergency_contact.contains(phoneNum);
        }
        return false;
    }
    // 语言类型
    public String lang_key;

}
