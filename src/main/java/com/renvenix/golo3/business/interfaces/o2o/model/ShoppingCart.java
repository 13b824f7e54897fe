/*
 * Shopping cart model: total fee and total count as strings, plus a SparseArray of GoodsGoup
 * values keyed by shop id as an int, each group holding its own Goods keyed by goods id.
 * createSinglGoodsObj builds a one-item cart from a single Goods. getShopName reads the name of
 * the first item in the first group. Parcelling writes the totals and then the group array, which
 * is rebuilt with the GoodsGoup class loader.
 */
package com.renvenix.golo3.business.interfaces.o2o.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * 购物车
 *
 */
public class ShoppingCart implements Parcelable{
	
	private String totalFee;
	private String totalCount;
	private SparseArray<Object> groupArray;
	
	public String getTotalFee() {
		return totalFee;
	}
	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}
	public String getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	public SparseArray<Object> getGroupArray() {
		return groupArray;
	}
	public void setGroupArray(SparseArray<Object> groupArray) {
		this.groupArray = groupArray;
	}
	
	
	/**
	 * Builds a one-item cart: for goods id "42", pub_id "7" and price "19.9" it gives count "1",
	 * total "19.9" and group 7 holding {42: goods}; any exception, such as a non-numeric id,
	 * returns null.
	 */
	public static ShoppingCart createSinglGoodsObj(Goods goods){
		if(null == goods){
			return null;
		}
		try {
			// Changes the caller's Goods before anything else, and the change stays even when a
			// later step fails and null is returned.
			goods.setGoodsCount(1);
		
			
			ShoppingCart shoppingCart = new ShoppingCart();
			shoppingCart.setTotalCount("1");
			shoppingCart.setTotalFee(goods.getPrice());
			
			SparseArray<Object> shoppingCartSparseArray = new SparseArray<Object>();
			GoodsGoup goodsGoup = new GoodsGoup();
			goodsGoup.setGoupTotalFee(goods.getPrice());
			// If pub_id is empty the shop id stays null, and the Integer.parseInt below then
			// throws, so the method returns null.
			if(!TextUtils.isEmpty(goods.getPub_id())){
				goodsGoup.setShopId(goods.getPub_id());
			}
			if(!TextUtils.isEmpty(goods.getPub_name())){
				goodsGoup.setShopName(goods.getPub_name());
			}
			SparseArray<Object> singleGoodsSparseArray = new SparseArray<Object>();
			singleGoodsSparseArray.put(Integer.parseInt(goods.getId()), goods);
			goodsGoup.setGoodsList(singleGoodsSparseArray);
			shoppingCartSparseArray.put(Integer
					.parseInt(goodsGoup.getShopId()), goodsGoup);
			shoppingCart.setGroupArray(shoppingCartSparseArray);
			return shoppingCart;
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		return null;
	}
	
	
	

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(totalFee);
		dest.writeString(totalCount);
		dest.writeSparseArray(groupArray);
	}
	
	public static final Creator<ShoppingCart> CREATOR = new Creator<ShoppingCart>() {

		@Override
		public ShoppingCart[] newArray(int size) {
			return new ShoppingCart[size];
		}

		@Override
		public ShoppingCart createFromParcel(Parcel in) {
			ShoppingCart bean = new ShoppingCart();
			bean.setTotalFee(in.readString());
			bean.setTotalCount(in.readString());
			// The GoodsGoup class loader is needed so the values of the sparse array come back as
			// GoodsGoup objects.
			bean.setGroupArray(in.readSparseArray(GoodsGoup.class.getClassLoader()));
			return bean;
		}
	};
	
	
	//取第一个分组中第一件商品的名称
	public String getShopName(){
		// Returns "" when there are no groups; SparseArray keeps keys in ascending order, so
		// keyAt(0) picks the lowest shop id and then the lowest goods id within that group.
		String shopName = "";
		SparseArray<Object> groupArray = this.getGroupArray();

		if (null != groupArray && groupArray.size() > 0) {

			GoodsGoup groupData = (GoodsGoup) groupArray.get(groupArray
					.keyAt(0));
			
			ArrayList<Goods> dataList = new ArrayList<Goods>();
			SparseArray<Object> goodGroupList = groupData.getGoodsList();
			dataList.add((Goods) goodGroupList.get(goodGroupList.keyAt(0)));
			shopName = dataList.get(0).getName();
		}
		return shopName;
	}
	
}
