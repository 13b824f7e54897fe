/*
 * Describes one repair shop, with helpers that turn its packed text fields into lists for display.
 * getServiceBrands parses the brand string of name:count pairs and sorts it by count, getLimit
 * trims that list, and getMaxWidth measures the widest brand name with a Paint so a layout can
 * size a column for it. getPhoneList splits the contact numbers on semicolons.
 */
package com.renvenix.golo3.business.interfaces.car.archives.model;

import android.graphics.Paint;

import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Shop implements Serializable {

    private static final long serialVersionUID = -887099411899598820L;

    /**
     * 维修店id
     */
    public String repairshop_id;

    /**
     * 维修店名称
     */
    public String store_name;

    /**
     * 联系人
     */
    public String contact_name;

    /**
     * 联系人电话
     */
    public String contact_telephone;

    /**
     * 地址
     */
    public String address;

    /**
     * 省份
     */
    public String province;

    /**
     * 城市
     */
    public String city;

    /**
     * 距离
     */
    public String distance;

    /**
     * 主营业务，如2:轮胎,4:养护
     */
    public String business_scope;

    /**
     * 品牌修理，如大众:2,标志:4,雪弗兰:6
     */
    public String brand;

    /**
     * 汽修店类别，1.综合性，2.专修店，3.快修店，4.美容店
     */
    public String store_type;

    /**
     * 报告个数
     */
    public int report_number;

    /**
     * 纬度
     */
    public String lat;

    /**
     * 经度
     */
    public String lon;


    /**
     * Splits on commas, then splits each pair on its colon; "A:4,B:2" returns B(2) then A(4),
     * ascending by count. An entry without a colon throws ArrayIndexOutOfBoundsException, a
     * non-numeric count throws NumberFormatException, and a null or empty brand returns null.
     */
    public List<ServiceBrand> getServiceBrands() {
        if (StringUtils.isEmpty(brand)) {
            return null;
        }
        String[] temp = brand.split(",");
        List<ServiceBrand> datas = new ArrayList<ServiceBrand>(temp.length);
        for (String str : temp) {
            String[] t = str.split(":");
            ServiceBrand brand = new ServiceBrand();
            brand.name = t[0];
            brand.num = Integer.parseInt(t[1]);
            datas.add(brand);
        }
        Collections.sort(datas, (o1, o2) -> Integer.compare(o1.num, o2.num));
        return datas;
    }

    /**
     * When trimming it returns a subList view of the freshly built list; with maxNum 3 and five
     * brands it yields the three with the lowest counts.
     */
    public List<ServiceBrand> getLimit(int maxNum) {
        List<ServiceBrand> allBrand = getServiceBrands();
        if (allBrand == null) {
            return null;
        }
        List<ServiceBrand> temp;
        if (allBrand.size() > maxNum) {
            temp = allBrand.subList(0, maxNum);
        } else {
            temp = allBrand;
        }
        return temp;
    }

    /**
     * Returns 0 for a null or empty list; textSize is in pixels, as Paint expects.
     */
    public float getMaxWidth(List<ServiceBrand> data, int textSize) {
        if (data == null || data.isEmpty()) {
            return 0;
        }
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        float max = paint.measureText(data.get(0).name);
        int size = data.size();
        for (int i = 1; i < size; i++) {
            max = Math.max(max, paint.measureText(data.get(i).name));
        }
        return max;
    }

    public static class ServiceBrand {
        public String name;
        public int num;
    }

    public List<String> getPhoneList(){
        if (StringUtils.isEmpty(contact_telephone)) {
            return null;
        }
        // "a;b" gives [a, b]; the list is fixed-size, so adding to it throws
        // UnsupportedOperationException.
        return Arrays.asList(contact_telephone.split(";"));
    }
}
