package com.renvenix.golo3.business.logic.traffic.entity;

/**
 * Plain data holder for one flow package offer. Accessors store and return values unchanged, with
 * no range or null checks. Unset strings stay null and unset numbers stay 0.
 */
public class SIMFlowPackageInfo {
    /**
     * 商品ID
     */
    private String product_id;

    /**
     * 商品名称
     */
    private String product_name;
    /// <summary>
    ///商品副标题
    ///</summary>
    private String product_subhead;

    /**
     * 商品图片URL
     */
    private String img_url;

    /**
     * 已售份数
     */
    private int saled_count;

    /**
     * 市场价
     */
    private double market_price ;

    /**
     * 优惠价
     */
    private double price ;

    /**
     * 货币类型ID
     */
    private String currency ;

    /**
     * 收益金返点率
     */
    private double brokerage;

    /**
     * 佣金返点率
     */
    private int rebate;

    /**
     * 返点期限
     */
    private int expiry_date;

    /**
     * 返点上限
     */
    private int rebate_limit;

    /**
     * 流量
     */
    private int flow;
    /**
     * getter method
     *
     * @return the product_id
     */

    public String getProduct_id() {
        return product_id;
    }

    /**
     * setter method
     *
     * @param product_id the product_id to set
     */

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * getter method
     *
     * @return the product_name
     */

    public String getProduct_name() {
        return product_name;
    }

    /**
     * setter method
     *
     * @param product_name the product_name to set
     */

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_subhead() {
        return product_subhead;
    }

    public void setProduct_subhead(String product_subhead) {
        this.product_subhead = product_subhead;
    }

    /**
     * getter method
     *
     * @return the img_url
     */

    public String getImg_url() {
        return img_url;
    }

    /**
     * setter method
     *
     * @param img_url the img_url to set
     */

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * getter method
     *
     * @return the saled_count
     */

    public int getSaled_count() {
        return saled_count;
    }

    /**
     * setter method
     *
     * @param saled_count the saled_count to set
     */

    public void setSaled_count(int saled_count) {
        this.saled_count = saled_count;
    }

    /**
     * getter method
     *
     * @return the market_price
     */

    public double getMarket_price() {
        return market_price;
    }

    /**
     * setter method
     *
     * @param market_price the market_price to set
     */

    public void setMarket_price(double market_price) {
        this.market_price = market_price;
    }

    /**
     * getter method
     *
     * @return the price
     */

    public double getPrice() {
        // price and market_price are independent doubles. Nothing here keeps price at or below
        // market_price.
        return price;
    }

    /**
     * setter method
     *
     * @param price the price to set
     */

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * getter method
     *
     * @return the currency
     */

    public String getCurrency() {
        return currency;
    }

    /**
     * setter method
     *
     * @param currency the currency to set
     */

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * getter method
     *
     * @return the brokerage
     */

    public double getBrokerage() {
        return brokerage;
    }

    /**
     * setter method
     *
     * @param brokerage the brokerage to set
     */

    public void setBrokerage(double brokerage) {
        this.brokerage = brokerage;
    }

    /**
     * getter method
     *
     * @return the rebate
     */

    public int getRebate() {
        // rebate is an int while brokerage is a double, so only brokerage can hold a fractional
        // rate.
        return rebate;
    }

    /**
     * setter method
     *
     * @param rebate the rebate to set
     */

    public void setRebate(int rebate) {
        this.rebate = rebate;
    }

    /**
     * getter method
     *
     * @return the expiry_date
     */

    public int getExpiry_date() {
        return expiry_date;
    }

    /**
     * setter method
     *
     * @param expiry_date the expiry_date to set
     */

    public void setExpiry_date(int expiry_date) {
        this.expiry_date = expiry_date;
    }

    /**
     * getter method
     *
     * @return the rebate_limit
     */

    public int getRebate_limit() {
        return rebate_limit;
    }

    /**
     * setter method
     *
     * @param rebate_limit the rebate_limit to set
     */

    public void setRebate_limit(int rebate_limit) {
        this.rebate_limit = rebate_limit;
    }


    /**
     * getter method
     *
     * @return the flow
     */

    public int getFlow() {
        // flow is a whole int, so a fractional amount cannot be stored.
        return flow;
    }

    /**
     * setter method
     *
     * @param flow the flow to set
     */

    public void setFlow(int flow) {
        this.flow = flow;
    }

}
