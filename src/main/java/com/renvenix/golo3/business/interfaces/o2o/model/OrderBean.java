/*
 * Order model exchanged between screens as a Parcelable: ids, status strings, amounts kept as
 * strings, the purchased Goods, an optional ShoppingCart, contact data, red-packet amounts and
 * allowed pay channel codes. OrderType lists the numeric order status codes, and OrderListType
 * lists the category codes used to pick an order list. writeToParcel and CREATOR.createFromParcel
 * walk the fields in one shared order, and payChannel travels with an extra length prefix that the
 * reader depends on. emergency_id and card_code are not part of the parcel, so they come back null
 * after a round trip.
 */
package com.renvenix.golo3.business.interfaces.o2o.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;

public class OrderBean implements Parcelable {
	public static class OrderType {
		//订单类型：1待支付 2待服务 3待评价 4完成 6待确认 7审核不通过 8待发货 9待收货 10退款中
		// 255拒绝接单
		public static final int TO_PAY = 1;
		public static final int TO_SERVICE = 2;
		public static final int TO_EVAL = 3;
		public static final int DONE = 4;
		public static final int TO_CONFIRMED = 6;
		public static final int NO_PASS = 7;
		public static final int SHIPMENTS = 8;
		public static final int RECEIPT = 9;
		public static final int REFUND = 10;
		public static final int REFUSE = 255;
		/**
		 * Collects the values of all fields declared on OrderType by reflection; an entry whose
		 * read fails stays 0, and getDeclaredFields has no specified order, so callers should
		 * treat the result as a set of codes, not rely on positions.
		 */
		public static int[] getFiledArray(){
			Field [] fields = OrderType.class.getDeclaredFields();
			int[] intVals = new int[fields.length];
			for(int i= 0; i<fields.length ;i++){
				Field field = fields[i];
				try {
					// For a static field Field.getInt ignores its object argument, so passing the
					// field name here has no effect on the value read.
					intVals[i] = field.getInt(field.getName());
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
			return intVals;
		}
	}

	//应用内的订单列表分为以下几种：
	public static class OrderListType {
		//全部
		public static final int ALL = -1;//特殊值用于 查询全部订单
		//商城
		public static final int MALL = 1;
		//汽车服务
		public static final int CAR_SER = 2;
		//流量
		public static final int DATA_TRAFFIC = 4;
		//维保
		public static final int MAINTAIN = 5;
		//紧急救援
		public static final int EMER = 6;
		//保险
		public static final int INSURANCE = 11;
		//UCARS
		public static final int UCARS = 12;
		//美容
		public static final int BEAUTIFY = 15;
		public static final int MAINT = 16;
		//我的订单列表
		public static final int MY_ORDER_LIST = 77;

		/**
		 * 技术管家我的
		 */
		public static final int TECH_STORE_LIST = 88;

	}
    private String id;
	private String title;
	/**
	 * Starts as "" rather than null, so getType returns an empty string until a value is set or
	 * read from a parcel.
	 */
	private String type = "";
	private String amount;
	private String total_fee;
	private String award;
	private String card_code;
	
	private String sellerId;  //旗舰店卖家的id

	private String pay_look_status; //可不可以被查看 
	private String server_look_status;
	private String evaluate_look_status;
	private String finish_look_status;
	
	private Goods goods;
	private String create_date;
	
	//购物车ShoppingCart
	private ShoppingCart  shoppingCart;
	private String contactName;
	private String contactPhone;
	private String contactAddress;
	private String comment;
	private float myHongbaoAmount;
	private float usedHongbaoAmount;
	
	/**
	 * Parcelled with an extra length prefix ahead of Parcel's own array encoding; see
	 * writeToParcel.
	 */
	private int[] payChannel;
	private String status;
	private String isNeedPay;
	private String subTime;
	private String emergency_id;

	public String getEmergency_id() {
		return emergency_id;
	}

	public void setEmergency_id(String emergency_id) {
		this.emergency_id = emergency_id;
	}

	public String getSubTime() {
		return subTime;
	}

	public void setSubTime(String subTime) {
		this.subTime = subTime;
	}

	public String getIsNeedPay() {
		return isNeedPay;
	}

	public void setIsNeedPay(String isNeedPay) {
		this.isNeedPay = isNeedPay;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public float getUsedHongbaoAmount() {
		return usedHongbaoAmount;
	}

	public void setUsedHongbaoAmount(float usedHongbaoAmount) {
		this.usedHongbaoAmount = usedHongbaoAmount;
	}

	public float getMyHongbaoAmount() {
		return myHongbaoAmount;
	}

	public void setMyHongbaoAmount(float myHongbaoAmount) {
		this.myHongbaoAmount = myHongbaoAmount;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int[] getPayChannel() {
		return payChannel;
	}

	public void setPayChannel(int[] payChannel) {
		this.payChannel = payChannel;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getContactAddress() {
		return contactAddress;
	}

	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}

	public ShoppingCart getShoppingCart() {
		return shoppingCart;
	}

	public void setShoppingCart(ShoppingCart shoppingCart) {
		this.shoppingCart = shoppingCart;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(String total_fee) {
		this.total_fee = total_fee;
	}

	public String getAward() {
		return award;
	}

	public void setAward(String award) {
		this.award = award;
	}

	public String getPay_look_status() {
		return pay_look_status;
	}

	public void setPay_look_status(String pay_look_status) {
		this.pay_look_status = pay_look_status;
	}

	public String getServer_look_status() {
		return server_look_status;
	}

	public void setServer_look_status(String server_look_status) {
		this.server_look_status = server_look_status;
	}

	public String getEvaluate_look_status() {
		return evaluate_look_status;
	}

	public void setEvaluate_look_status(String evaluate_look_status) {
		this.evaluate_look_status = evaluate_look_status;
	}

	public String getFinish_look_status() {
		return finish_look_status;
	}

	public void setFinish_look_status(String finish_look_status) {
		this.finish_look_status = finish_look_status;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Reads and writes the same `type` field as getType/setType; createFromParcel uses this pair.
	 */
	public String getTpye() {
		return type;
	}

	public void setTpye(String type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public Goods getGoods() {
		return goods;
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getCard_code() {
		return card_code;
	}

	public void setCard_code(String card_code) {
		this.card_code = card_code;
	}


	

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Every write here has a matching read at the same position in createFromParcel; adding a
		// field means adding it to both methods at the same point.
		dest.writeString(this.id);
		dest.writeString(this.title);
		dest.writeString(this.amount);
		// Goods goes through Java serialization, while shoppingCart below is parcelled and read
		// back with the ShoppingCart class loader.
		dest.writeSerializable(this.goods);
		dest.writeString(this.create_date);
		dest.writeString(this.type);
		dest.writeString(this.pay_look_status);
		dest.writeString(this.server_look_status);
		dest.writeString(this.evaluate_look_status);
		dest.writeString(this.finish_look_status);
		dest.writeString(this.total_fee);
		dest.writeString(this.award);
		dest.writeString(this.sellerId);
		dest.writeParcelable(this.shoppingCart, flags);
		dest.writeString(this.contactName);
		dest.writeString(this.contactPhone);
		dest.writeString(this.contactAddress);
		dest.writeString(this.comment);
		dest.writeFloat(this.myHongbaoAmount);
		dest.writeFloat(this.usedHongbaoAmount);
		dest.writeString(this.status);
		// The prefix lets the reader decide whether to allocate before reading; writeIntArray then
		// writes its own length again (-1 for null), so null becomes [0][-1] and {1,7} becomes
		// [2][2][1][7].
		if(null == payChannel)
		{
			dest.writeInt(0);
		}
		else
		{
			dest.writeInt(payChannel.length);
		}
		dest.writeIntArray(payChannel);
		dest.writeString(this.isNeedPay);
		dest.writeString(this.subTime);
		
	}

	public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {

		@Override
		public OrderBean[] newArray(int size) {
			return new OrderBean[size];
		}

		@Override
		public OrderBean createFromParcel(Parcel in) {
			OrderBean bean = new OrderBean();
			bean.setId(in.readString());
			bean.setTitle(in.readString());
			bean.setAmount(in.readString());
			bean.setGoods((Goods)in.readSerializable());
			bean.setCreate_date(in.readString());
			bean.setTpye(in.readString());
			bean.setPay_look_status(in.readString());
			bean.setServer_look_status(in.readString());
			bean.setEvaluate_look_status(in.readString());
			bean.setFinish_look_status(in.readString());
			bean.setTotal_fee(in.readString());
			bean.setAward(in.readString());
			bean.setSellerId(in.readString());
			bean.setShoppingCart((ShoppingCart) in.readParcelable(ShoppingCart.class.getClassLoader()));
			bean.setContactName(in.readString());
			bean.setContactPhone(in.readString());
			bean.setContactAddress(in.readString());
			bean.setComment(in.readString());
			bean.setMyHongbaoAmount(in.readFloat());
			bean.setUsedHongbaoAmount(in.readFloat());
			bean.setStatus(in.readString());
			// Reads the prefix written above; for {1,7} it reads 2, allocates int[2], and
			// readIntArray consumes the inner length 2 plus the values 1 and 7.
			int legnth =in.readInt(); 
			int [] channelArray = null;
			if(legnth>0){
				channelArray = new int[legnth];
				in.readIntArray(channelArray);
			}else{
				// With a prefix of 0 only the inner length marker (-1 for null, 0 for an empty
				// array) remains, and it must be consumed so that isNeedPay reads from the right
				// position; an empty array therefore comes back as null.
				in.readInt();
			}
			bean.setPayChannel(channelArray);
			bean.setIsNeedPay(in.readString());
			bean.setSubTime(in.readString());
			return bean;
		}
	};

}
