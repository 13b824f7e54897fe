/*
 * Holds one cost record as two optional parts: a Fee with car_stop_fee, car_cross_fee,
 * car_bridge_fee and car_repare_fee, and an Oil entry with price, litres and total. Every value is
 * stored as a string and is serialized together with the outer object. All four fee-amount setters
 * strip every full-width currency sign U+FFE5, so an input of U+FFE5 followed by "12.5" is stored
 * as "12.5". formatPrice is a stateless helper that turns a numeric price string into display text
 * through StringUtils.numFormat5.
 */
package com.renvenix.golo3.six.logic.vehicle;

import com.renvenix.golo3.tools.StringUtils;

import java.io.Serializable;

public class CostRecordEntity implements Serializable {

	/**
	 * Fixed so that objects serialized earlier still deserialize after compatible changes; the
	 * nested Fee and Oil classes carry their own ids.
	 */
	private static final long serialVersionUID = 6986405950681083316L;

	/**
	 * Either part may be null because nothing here creates them. Serializing the outer object also
	 * serializes whichever parts are set.
	 */
	private Fee fee;
	private Oil oil;

	public Fee getFee() {
		return fee;
	}

	public void setFee(Fee fee) {
		this.fee = fee;
	}

	public Oil getOil() {
		return oil;
	}

	public void setOil(Oil oil) {
		this.oil = oil;
	}

	public static class Fee implements Serializable {

		private static final long serialVersionUID = -2770175786454278746L;
		private String id;
		private String date_time;
		private String car_stop_fee;
		private String car_cross_fee;
		private String car_bridge_fee;
		private String car_repare_fee;
		private String user_id;
		private String mine_car_id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getDate_time() {
			return date_time;
		}

		public void setDate_time(String date_time) {
			this.date_time = date_time;
		}

		public String getCar_stop_fee() {
			return car_stop_fee;
		}

		public void setCar_stop_fee(String car_stop_fee) {
			// Null and empty values skip the check and are stored as given; replace removes every
			// occurrence, not only a leading one.
			if (car_stop_fee != null && car_stop_fee.length() > 0 && car_stop_fee.contains("\uffe5")) {
				car_stop_fee = car_stop_fee.replace("\uffe5", "");
			}
			this.car_stop_fee = car_stop_fee;
		}

		public String getCar_cross_fee() {
			return car_cross_fee;
		}

		public void setCar_cross_fee(String car_cross_fee) {
			if (car_cross_fee != null && car_cross_fee.length() > 0 && car_cross_fee.contains("\uffe5")) {
				car_cross_fee = car_cross_fee.replace("\uffe5", "");
			}
			this.car_cross_fee = car_cross_fee;
		}

		public String getCar_bridge_fee() {
			return car_bridge_fee;
		}

		public void setCar_bridge_fee(String car_bridge_fee) {
			if (car_bridge_fee != null && car_bridge_fee.length() > 0 && car_bridge_fee.contains("\uffe5")) {
				car_bridge_fee = car_bridge_fee.replace("\uffe5", "");
			}
			this.car_bridge_fee = car_bridge_fee;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getMine_car_id() {
			return mine_car_id;
		}

		public void setMine_car_id(String mine_car_id) {
			this.mine_car_id = mine_car_id;
		}

		public String getCar_repare_fee() {
			return car_repare_fee;
		}

		public void setCar_repare_fee(String car_repare_fee) {
			if (car_repare_fee != null && car_repare_fee.length() > 0 && car_repare_fee.contains("\uffe5")) {
				car_repare_fee = car_repare_fee.replace("\uffe5", "");
			}
			this.car_repare_fee = car_repare_fee;
		}

		@Override
		public String toString() {
			return "Fee{" + "id='" + id + '\'' + ", car_stop_fee='" + car_stop_fee + '\'' + ", user_id='" + user_id + '\'' + ", car_cross_fee='" + car_cross_fee + '\'' + ", mine_car_id='" + mine_car_id + '\'' + ", date_time='" + date_time + '\'' + ", car_bridge_fee='" + car_bridge_fee + '\'' + ", car_repare_fee='" + car_repare_fee + '\'' + '}';
		}
	}

	public static class Oil implements Serializable {

		private static final long serialVersionUID = -7038873647388351788L;
		private String id;
		private String oil_price; // 油价
		private String oil_number; // 升数
		private String total_price; // 总价
		private String add_date; // 加油日期
		private String mine_car_id; // 车辆id

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getOil_price() {
			return oil_price;
		}

		/**
		 * Unlike the fee-amount setters, the Oil setters store values verbatim, currency signs
		 * included.
		 */
		public void setOil_price(String oil_price) {
			this.oil_price = oil_price;
		}

		public String getOil_number() {
			return oil_number;
		}

		public void setOil_number(String oil_number) {
			this.oil_number = oil_number;
		}

		public String getTotal_price() {
			return total_price;
		}

		public void setTotal_price(String total_price) {
			this.total_price = total_price;
		}

		public String getAdd_date() {
			return add_date;
		}

		public void setAdd_date(String add_date) {
			this.add_date = add_date;
		}

		public String getMine_car_id() {
			return mine_car_id;
		}

		public void setMine_car_id(String mine_car_id) {
			this.mine_car_id = mine_car_id;
		}

		@Override
		public String toString() {
			return "Oil{" + "id='" + id + '\'' + ", oil_price='" + oil_price + '\'' + ", oil_number='" + oil_number + '\'' + ", total_price='" + total_price + '\'' + ", add_date='" + add_date + '\'' + ", mine_car_id='" + mine_car_id + '\'' + '}';
		}
	}

	public String formatPrice(String oilPrice) {
		String resultPrice = "";
		// Empty input and the literal "0" both give an empty string rather than a formatted zero.
		// Text such as "0.0" does not match this test and is formatted like any other number.
		if (!StringUtils.isEmpty(oilPrice) && !oilPrice.equals("0")) {
			// Double.parseDouble throws NumberFormatException for non-numeric text such as "abc",
			// so callers must pass a plain number; the output pattern is whatever numFormat5
			// defines.
			resultPrice = StringUtils.numFormat5.format(Double.parseDouble(oilPrice));
		}
		return resultPrice;
	}

}
