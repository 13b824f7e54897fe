/*
 * Serializable shop detail record with public fields. It is the type BusinessLogic requests for
 * the shop.info reply, and create can also build it from the shorter BusinessDetailInfo1.
 */
package com.renvenix.golo3.business.logic.business;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class BusinessDetailInfo implements Serializable {
    public int tech_num;

    public String service_area;

    /**
     * Copies the nine fields the short record has. It renames id to pub_id, public_face to
     * company_face, and lon/lat to longitude/latitude. Every other field keeps its null or 0
     * default, and is_close is not carried over. The argument must be non-null.
     */
    public static BusinessDetailInfo create(BusinessDetailInfo1 businessInfo) {
        BusinessDetailInfo businessDetailInfo = new BusinessDetailInfo();
        businessDetailInfo.pub_id = businessInfo.id;
        businessDetailInfo.company_face = businessInfo.public_face;
        businessDetailInfo.pub_name = businessInfo.pub_name;
        businessDetailInfo.company_name = businessInfo.company_name;
        businessDetailInfo.contact_phone = businessInfo.contact_phone;
        businessDetailInfo.longitude = businessInfo.lon;
        businessDetailInfo.latitude = businessInfo.lat;
        businessDetailInfo.signature = businessInfo.signature;
        businessDetailInfo.address = businessInfo.address;
        return businessDetailInfo;
    }

    /**
     * A fixed version id keeps serialized instances readable after compatible changes to the
     * fields.
     */
    private static final long serialVersionUID = 1517550754051912276L;

    // 标识
    public String pub_id;

    // 公司头像
    public String company_face;

    // 商铺名称
    public String pub_name;

    // 公司名称
    public String company_name;

    // 联系电话
    public String contact_phone;

    // 营业时间
    public String business_time;

    // 公司简介
    public String company_intro;

    // 精通车型
    public String intensive_cars;

    // 公司图片
    public List<String> company_imgs;

    // 经度
    public String longitude;

    // 纬度
    public String latitude;

    // 公司地址
    public String address;

    // 接待人
    public String contact_person;

    // 推荐人
    public String referrer;

    // 推荐人电话
    public String referrer_tel;

    // 店铺类型
    public int type;

    // 个性签名
    public String signature;

    // 商店缩略图
    public String shop_thumb;

    // 信用等级
    public String credit_level;

    // 车店认证属性
    public int attribute;
}
