/*
 * Holds one shop's share of a cart: shop id and name, that group's total fee as a string, and its
 * goods in a SparseArray keyed by int. ShoppingCart stores these as the values of its own group
 * array and parcels them through it. writeToParcel and CREATOR move the four fields in the same
 * fixed order.
 */
package com.renvenix.golo3.business.interfaces.o2o.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * 商品分组
 *
 */
public class GoodsGoup implements Parcelable{
	private String shopId;
	private String shopName;
	private String goupTotalFee;
	/**
	 * Values are Goods objects; ShoppingCart.createSinglGoodsObj keys them by the goods id parsed
	 * as an int.
	 */
	private SparseArray<Object> goodsList;
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getGoupTotalFee() {
		return goupTotalFee;
	}
	public void setGoupTotalFee(String goupTotalFee) {
		this.goupTotalFee = goupTotalFee;
	}
	public SparseArray<Object> getGoodsList() {
		return goodsList;
	}
	public void setGoodsList(SparseArray<Object> goodsList) {
		this.goodsList = goodsList;
	}
	
	

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the read order in createFromParcel exactly; a swap silently puts
		// values into the wrong fields.
		dest.writeString(shopId);
		dest.writeString(shopName);
		dest.writeString(goupTotalFee);
		dest.writeSparseArray(goodsList);
	}
	
	public static final Creator<GoodsGoup> CREATOR = new Creator<GoodsGoup>() {

		@Override
		public GoodsGoup[] newArray(int size) {
			return new GoodsGoup[size];
		}

		@Override
		public GoodsGoup createFromParcel(Parcel in) {
			GoodsGoup bean = new GoodsGoup();
			bean.setShopId(in.readString());
			bean.setShopName(in.readString());
			bean.setGoupTotalFee(in.readString());
			// The Goods class loader is passed so the values written by writeSparseArray can be
			// rebuilt as Goods objects.
			bean.setGoodsList(in.readSparseArray(Goods.class.getClassLoader()));
			return bean;
		}
	};

}
