package com.renvenix.golo3.business.logic.order;

import java.io.Serializable;

/**
 * 交易记录(order.list 列表项)，由 item_trading_record 布局的数据绑定展示
 */
public class TradingRecordInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
