package com.renvenix.golo3.business.logic.order;

import com.renvenix.golo3.general.tools.DateUtil;

import java.io.Serializable;

/**
 * 交易记录(order.list 列表项)，由 item_trading_record 布局的数据绑定展示
 */
public class TradingRecordInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String order_no;
    private String product_name;
    private String price;
    private String status_text;
    /** 下单时间(秒) */
    private long created;

    public String getOrder_no() {
        return order_no;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String showDate() {
        return DateUtil.getString4Date(created * 1000L, "yyyy-MM-dd HH:mm");
    }
}
