/*
 * Wraps the server calls for car maintenance, insurance, annual inspection and fee or oil costs.
 * Each public method builds a string parameter map and sends it through the inherited get or post.
 * Its response callback then reports the result by calling fireEvent with one of the integer codes
 * declared below, sometimes with an extra argument such as a record id or a list position. List
 * queries replace the code of a successful reply whose payload is null or empty with -9996 before
 * firing. Maintenance records arrive as a nested year, date and item JSON tree, which the list
 * method flattens into one list. The methods share no instance state, and each result arrives
 * asynchronously through its callback.
 */
package com.renvenix.golo3.business.logic.vehicle;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.business.utils.MyReflectUtils;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 维修保养和保险逻辑
 */
public class CarmaintenanceLogic extends BaseLogic {
	/**
	 * 获取维修和保养记录列表
	 */
	public static final int GET_MAINTEN_RECORD_LIST = 0x01;
	
	/**
	 * 获取维修和保养记录详情
	 */
	public static final int GET_MAINTEN_RECORD_ITEM = 0x02;
	
	/**
	 * 获取总里程数据
	 */
	public static final int GET_TOTAL_MILEAGE = 0x03;
	
	/**
	 * 获取保养周期
	 */
	public static final int GET_MAINTEN_CYLE = 0x04;
	
	/**
	 * 设置保养周期
	 */
	public static final int SET_MAINTEN_CYLE = 0x05;
	
	/**
	 * 添加保养记录
	 */
	public static final int SET_MAINTEN_ADD = 0x06;
	
	/**
	 * 删除某一条保养记录
	 */
	public static final int SET_MAINTEN_DELETE = 0x07;
	
	/**
	 * 保险列表
	 */
	public static final int GET_INSURANCE_LIST = 0x08;
	
	/**
	 * 添加保险
	 */
	public static final int ADD_INSURANCE = 0x09;
	
	/**
	 * 删除保险记录
	 */
	public static final int DELETE_INSURANCE_RECOED = 0x0A;
	
	/**
	 * 获取保险公司相关服务信息
	 */
	public static final int GET_INSURANCE_COMPANY = 0x0B;
	
	/**
	 * 验车或年检列表
	 */
	public static final int GET_INSPECTION_LIST = 0x0C;
	
	/**
	 * 费用（油费）列表
	 */
	public static final int GET_COST_LIST = 0x0D;

	/**
	 * Passes the context to BaseLogic; get, post and fireEvent used throughout this class are
	 * inherited from it.
	 */
	public CarmaintenanceLogic(Context context) {
		super(context);
	}

	/**
	 * 维修保养记录列表
	 * @param mine_car_id
	 * @param lan_id_or_name
	 * @param length
	 * @param page
	 */
	public void getCarMaintenRecordList(final String mine_car_id, final String lan_id_or_name, final String length, final String page){
		Map<String, String> pairs = new ArrayMap<String, String>();
		pairs.put("mine_car_id", mine_car_id);
		pairs.put("lan_id_or_name", lan_id_or_name);
		pairs.put("length", length);
		pairs.put("page", page);
		get("golo_car.get_maintain_record_by_time", pairs, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonArray>>() {

			@Override
			public void onResponse(ServerBean<JsonArray> bean) {
				// A new bean typed for the flattened list is built, and the server's code and
				// message are copied into it so that listeners see the server status even when
				// nothing is parsed.
				ServerBean<List<CarMaintenance>> serBean = new ServerBean<List<CarMaintenance>>();
				serBean.setCode(bean.getCode());
				serBean.setMsg(bean.getMsg());
				// Only a successful reply is parsed; on failure the bean is fired with the
				// server's code and no data.
				if(bean.isSuc()){
					JsonArray dataJsonArray = bean.getData();
					if (dataJsonArray != null) {
						// Expected shape: an array of year objects, each with a year string and a
						// sublist of date objects; each date object has a maintenance_date and its
						// own sublist of item objects.
						int yearListSize = dataJsonArray.size();
						if (yearListSize != 0) {
							List<CarMaintenance> list = new ArrayList<CarMaintenance>();
							try {
								// Three nested loops walk years, then dates, then items, adding
								// one CarMaintenance per item. Records from every year keep the
								// server's order in a single list.
								for (int i = 0; i < yearListSize; i++) {
									JsonObject yarJsonObject = dataJsonArray.get(i).getAsJsonObject();
									String year = yarJsonObject.get("year").getAsString();
									JsonArray jsonArray = yarJsonObject.get("sublist").getAsJsonArray();
									if (jsonArray != null) {
										int jsonArraySize = jsonArray.size();
										if (jsonArraySize > 0) {
											for (int j = 0; j < jsonArraySize; j++) {
												yarJsonObject = jsonArray.get(j).getAsJsonObject();
												String date = yarJsonObject.get("maintenance_date").getAsString();
												StringBuffer sBuffer = new StringBuffer();
												// The group date is year and date joined by a dash,
												// so year Y and maintenance_date D give "Y-D"; every
												// item under that date gets this same string.
												sBuffer.append(year).append("-").append(date);
												JsonArray dataList = yarJsonObject.get("sublist").getAsJsonArray();
												if (dataList != null) {
													int dataListSize = dataList.size();
													if (dataListSize > 0) {
														for (int k = 0; k < dataListSize; k++) {
															CarMaintenance maintenance = new CarMaintenance();
															// The date comes from the enclosing groups, not from
															// the item JSON, and is set before json2Object fills
															// the object's other fields from dataObject.
															maintenance.setDate(sBuffer.toString());
															JsonObject dataObject = dataList.get(k).getAsJsonObject();
															MyReflectUtils.json2Object(dataObject, maintenance);
															list.add(maintenance);
														}
													}
												}
											}
										}
									}
								}
							} catch (Exception e) {
								// 解析失败时保留已解析的记录
								e.printStackTrace();
							}
							// Once the top-level array is non-empty, the server's code is kept
							// even if no items were parsed. Only a null or zero-length top-level
							// array turns into -9996.
							serBean.setData(list);
						}else {
							serBean.setCode(-9996);
						}
					}else {
						serBean.setCode(-9996);
					}
				}
				// Fired on every path: success with data, success marked -9996, or server failure.
				fireEvent(GET_MAINTEN_RECORD_LIST, serBean);
			}
		});
	}
	/**
	 * 根据某日期获取维修或保养记录详情
	 * @param serial_no
	 */
	public void getMaintenRecordListItem(final String serial_no){
		Map<String, String> pairs = new ArrayMap<String, String>();
		pairs.put("serial_no", serial_no);
		get("mileage.get_maintenan_list", pairs, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CarMaintenanceItem>>>() {
			
			@Override
			public void onResponse(ServerBean<List<CarMaintenanceItem>> bean) {
				// A successful reply whose list is null or empty has its code replaced by -9996
				// before the event fires; a failed reply is passed on unchanged.
				if(bean.isSuc()){
					List<CarMaintenanceItem> list = bean.getData();
					if(list == null || list.isEmpty()){
						bean.setCode(-9996);
					}
				}
				fireEvent(GET_MAINTEN_RECORD_ITEM, bean);
			}
		});
	}
	/**
	 * 获取车辆某天或最近某天总里程数
	 * @param serial_no
	 * @param date
	 */
	public void getTotalMileage(final String serial_no,final String date){
		Map<String, String> pairs = new ArrayMap<String, String>();
		pairs.put("serial_no", serial_no);
		// The date argument is sent under the key mileage and left out entirely when null.
		if(date != null){
			pairs.put("mileage", date);
		}
		get("shop.get_mileage", pairs, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
			@Override
			public void onResponse(ServerBean<JsonObject> bean) {
				// Runs whether or not the request succeeded. total_mileage stays null when the
				// data object or its total_mileage key is absent, and the result goes out as the
				// extra event argument.
				JsonObject jsonObject = bean.getData();
				String total_mileage = null;
				if(jsonObject != null){
					if (jsonObject.has("total_mileage")) {
						total_mileage = jsonObject.get("total_mileage").getAsString();
					}
				}
				
				fireEvent(GET_TOTAL_MILEAGE, bean, total_mileage);
			}
		});
	}
	/**
	 * 获取用户设置的保养周期列表
	 * @param mine_car_id
	 * @param lang
	 */
	public void getMaintenCycle(final String mine_car_id, final String lang){
		Map<String, String> pairs = new ArrayMap<String, String>();
		pairs.put("lan_id_or_name", lang);
		pairs.put("mine_car_id", mine_car_id);
		get("golo_car.get_maintain_list", pairs, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<MaintenanceCyle>>>() {
			@Override
			public void onResponse(ServerBean<List<MaintenanceCyle>> bean) {
				// Same empty-list handling as the other list queries: -9996 replaces the code only
				// on success with a null or empty list.
				if(bean.isSuc()){
					List<MaintenanceCyle> list = bean.getData();
					if(list == null || list.isEmpty()){
						bean.setCode(-9996);
					}
				}
				fireEvent(GET_MAINTEN_CYLE, bean);
			}
		});
	}
	/**
	 * 新增或编辑保养周期
	 * @param params
	 */
	public void setMaintenCycle(Map<String, String> params){
		// The caller supplies the complete parameter map; it is posted unchanged and the reply is
		// fired without post-processing.
		post("golo_car.save_maintain_setting", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			@Override
			public void onResponse(ServerBean<String> bean) {
				fireEvent(SET_MAINTEN_CYLE, bean);
			}
		});
	}
	/**
	 * 添加或设置某天的保养
	 * @param params
	 */
	public void addAndSetMainen(final Map<String, String> params){
		post("golo_car.save_maintain_record", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			@Override
			public void onResponse(ServerBean<String> bean) {
				// The record_id from the caller's params is echoed as the event argument, or null
				// if that key was absent.
				fireEvent(SET_MAINTEN_ADD, bean,params.get("record_id"));
			}
		});
	}
	/**
	 * Deletes one maintenance record by its record_id within the given car and reports under
	 * SET_MAINTEN_DELETE with no extra argument.
	 */
	public void deleteMainen(final String mine_car_id,String record_id){
		Map<String, String> pairs = new ArrayMap<String, String>();
		pairs.put("record_id", record_id);
		pairs.put("mine_car_id", mine_car_id);
		post("golo_car.remove_maintain_record", pairs, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
			@Override
			public void onResponse(ServerBean<String> bean) {
				fireEvent(SET_MAINTEN_DELETE, bean);
			}
		});
	}
	
	/**
	 * Fetches the car's insurance records; a successful empty or null list is reported with code
	 * -9996.
	 */
	public void getInsuranceList(final String mine_car_id){
		Map<String, String> pairs = new ArrayMap<String, String>();
		pairs.put("mine_car_id", mine_car_id);
		get("mine_car.query_mine_car_insurance", pairs, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<InsuranceRecord>>>() {
			@Override
			public void onResponse(ServerBean<List<InsuranceRecord>> bean) {
				if(bean.isSuc()){
					List<InsuranceRecord> list = bean.getData();
					if(list == null || list.isEmpty()){
						bean.setCode(-9996);
					}
				}
				fireEvent(GET_INSURANCE_LIST, bean);
			}
		});
	}
	public void addInsuranceList(final InsuranceRecord insuranceRecord){
		Map<String, String> pairs = new ArrayMap<String, String>();
		// id is included only when non-empty, so a record without an id is posted without that
		// key.
		if(!StringUtils.isEmpty(insuranceRecord.getId())){
			pairs.put("id", insuranceRecord.getId());
		}
		pairs.put("mine_car_id", insuranceRecord.getMine_car_id());
		pairs.put("insurance_company_id", insuranceRecord.getInsurance_company_id());
		pairs.put("insurance_company", insuranceRecord.getInsurance_company());
		pairs.put("insurance_date", insuranceRecord.getInsurance_date());
		pairs.put("insurance_money", insuranceRecord.getInsurance_money());
		// insurance_no is always sent empty and insurance_type is always the fixed value "2",
		// whatever the record holds.
		pairs.put("insurance_no","");
		pairs.put("insurance_type","2");
		// user_id comes from the static GoloInterface.login_id, not from the record.
		pairs.put("user_id", GoloInterface.login_id);
		post("mine_car.save_mine_car_insurance", pairs,new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
			@Override
			public void onResponse(ServerBean<JsonObject> bean) {
				// The record's id at call time is echoed with the event, so a listener receives
				// null or empty when no id was sent.
				fireEvent(ADD_INSURANCE, bean, insuranceRecord.getId());
			}
		});
	}
	/**
	 * 删除保险信息
	 * @param mine_car_id
	 * @param id
	 * @param position
	 */
	public void deleteInsurance(final String mine_car_id, String id,final int position){
		Map<String, String> pairs = new ArrayMap<String, String>();
		// The list position passed in is not sent to the server; it is only handed back with the
		// event.
		pairs.put("id", id);
		pairs.put("mine_car_id", mine_car_id);
		pairs.put("user_id", GoloInterface.login_id);
		get("mine_car.delete_mine_car_insurance", pairs, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
			@Override
			public void onResponse(ServerBean<JsonObject> bean) {
				// position is returned unchanged so the listener can match the reply to the row it
				// asked to delete.
				fireEvent(DELETE_INSURANCE_RECOED, bean,position);
			}
		});
	}
	/**
	 * 获取保险公司相关信息
	 */
	public void getInsuranceCompanyInfo(){
		get("mine_car.query_insurance_company_list", null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<InsuranceCompany>>>() {
			@Override
			public void onResponse(ServerBean<List<InsuranceCompany>> bean) {
				// No parameters are sent for this query; the empty-list rule then sets -9996 on a
				// successful reply with no companies.
				if(bean.isSuc()){
					List<InsuranceCompany> list = bean.getData();
					if(list == null || list.isEmpty()){
						bean.setCode(-9996);
					}
				}
				fireEvent(GET_INSURANCE_COMPANY, bean);
			}
		});
	}
	/**
	 * 获取验车或年检信息
	 * @param mine_car_id
	 */
	public void getInspectionList(final String mine_car_id){
		Map<String, String> pairs = new ArrayMap<String, String>();
		pairs.put("mine_car_id", mine_car_id);
		get("mine_car.query_mine_car_year_check_record", pairs, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<InspectionEnty>>>() {
			@Override
			public void onResponse(ServerBean<List<InspectionEnty>> bean) {
				// A successful reply with a null or empty inspection list gets code -9996.
				if(bean.isSuc()){
					List<InspectionEnty> list = bean.getData();
					if(list == null || list.isEmpty()){
						bean.setCode(-9996);
					}
				}
				fireEvent(GET_INSPECTION_LIST, bean);
			}
		});
	}
	/**
	 * 新增或修改验车或年检记录
	 * @param inspectionEnty
	 */
	public void addInspection(final InspectionEnty inspectionEnty){
		Map<String, String> pairs = new ArrayMap<String, String>();
		// id is added only when it is neither null nor an empty string.
		if(inspectionEnty.getId()!=null&&!inspectionEnty.getId().equals("")){
			pairs.put("id", inspectionEnty.getId());
		}		
		pairs.put("mine_car_id", inspectionEnty.getMine_car_id());
		pairs.put("current_check_date", inspectionEnty.getCurrent_check_date());
		pairs.put("next_check_date", inspectionEnty.getNext_check_date());
		pairs.put("check_unit", inspectionEnty.getCheck_unit());
		pairs.put("check_money", inspectionEnty.getCheck_money());
		// Unlike the insurance and fee saves, user_id here is taken from the entity rather than
		// from GoloInterface.login_id.
		pairs.put("user_id", inspectionEnty.getUser_id());
		// remark is always sent empty.
		pairs.put("remark", "");
		post("mine_car.save_mine_car_year_check", pairs, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
			@Override
			public void onResponse(ServerBean<JsonObject> bean) {
				// Reported under ADD_INSURANCE, the same event code the insurance save and addCost
				// use, with the entity's id as the extra argument.
				fireEvent(ADD_INSURANCE, bean,inspectionEnty.getId());
			}
		});
	}
	/**
	 * 删除某条验车或年检信息
	 * @param mine_car_id
	 * @param id
	 */
	public void deleteInspection(final String mine_car_id, String id, final int position) {
		Map<String, String> pairs = new ArrayMap<String, String>();
		pairs.put("id", id);
		pairs.put("mine_car_id", mine_car_id);
		get("mine_car.delete_mine_car_year_check_record", pairs,
				new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
					@Override
					public void onResponse(ServerBean<JsonObject> bean) {
						// Reported under DELETE_INSURANCE_RECOED, the code also used by the
						// insurance, fee and oil deletes, with the caller's position echoed back.
						fireEvent(DELETE_INSURANCE_RECOED, bean,position);
					}
				});
	}
	/**
	 * 获取费用记录列表
	 * @param mine_car_id
	 */
	public void getCostList(final String mine_car_id){
		Map<String, String> pairs = new ArrayMap<String, String>();
		pairs.put("mine_car_id", mine_car_id);
		get("mine_car.query_mine_car_fee_oil", pairs, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CostRecordEntity>>>() {

			@Override
			public void onResponse(ServerBean<List<CostRecordEntity>> bean) {
				if(bean.isSuc()){
					// A successful reply with a null or empty cost list gets code -9996 before the
					// event fires.
					List<CostRecordEntity> list = bean.getData();
					if(list == null || list.isEmpty()){
						bean.setCode(-9996);
					}
				}
				fireEvent(GET_COST_LIST, bean);
			}
		});
	}
	/**
	 * 新增或修改费用记录
	 * @param costRecordEntity
	 */
	public void addCost(final CostRecordEntity costRecordEntity){
		Map<String, String> pairs = new ArrayMap<String, String>();
		// The fee part of the entity supplies every field; it is dereferenced directly, so it must
		// be non-null.
		final CostRecordEntity.Fee fee = costRecordEntity.getFee();
		if(fee.getId()!=null&&!fee.getId().equals("")){
			pairs.put("id", fee.getId());
		}		
		pairs.put("mine_car_id", fee.getMine_car_id());
		pairs.put("date_time", fee.getDate_time());
		pairs.put("user_id",GoloInterface.login_id );
		// Each fee amount is sent only when non-empty, so a blank amount leaves its key out of the
		// request rather than sending an empty value.
		if(!StringUtils.isEmpty(fee.getCar_stop_fee())){			
			pairs.put("car_stop_fee", fee.getCar_stop_fee());
		}
		if(!StringUtils.isEmpty(fee.getCar_cross_fee())){		
			pairs.put("car_cross_fee", fee.getCar_cross_fee());
		}
		if(!StringUtils.isEmpty(fee.getCar_bridge_fee())){	
			pairs.put("car_bridge_fee", fee.getCar_bridge_fee());
		}
		if(!StringUtils.isEmpty(fee.getCar_repare_fee())){
			pairs.put("car_repare_fee", fee.getCar_repare_fee());
		}
		pairs.put("remark", "");
		post("mine_car.save_mine_car_fee", pairs,new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
			@Override
			public void onResponse(ServerBean<JsonObject> bean) {
				// Reported under ADD_INSURANCE with the fee id as the extra argument.
				fireEvent(ADD_INSURANCE, bean,fee.getId());
			}
		});
	}
	/**
	 * 新增或修改油费记录
	 * @param costRecordEntity
	 */
	public void addCostOil(final CostRecordEntity costRecordEntity){
		Map<String, String> pairs = new ArrayMap<String, String>();
		// The oil part of the entity supplies every field and is dereferenced directly, so it must
		// be non-null.
		final CostRecordEntity.Oil oil = costRecordEntity.getOil();
		if(oil.getId()!=null&&!oil.getId().equals("")){
			pairs.put("id", oil.getId());
		}		
		pairs.put("mine_car_id", oil.getMine_car_id());
		// The entity fields are renamed for this endpoint: oil_price is sent as price and add_date
		// as date.
		pairs.put("price", oil.getOil_price());
		pairs.put("date", oil.getAdd_date());
		pairs.put("oil_number",oil.getOil_number());
		pairs.put("total_price", oil.getTotal_price());
		pairs.put("remark", "");
		post("golo_car.new_add_oli_list", pairs,new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
			@Override
			public void onResponse(ServerBean<JsonObject> bean) {
				// Reported under SET_MAINTEN_ADD, the code the maintenance save also uses, with
				// the oil id as the extra argument.
				fireEvent(SET_MAINTEN_ADD, bean,oil.getId());
			}
		});
	}
	
	/**
	 * Deletes a fee record by id and echoes the caller's position under DELETE_INSURANCE_RECOED.
	 */
	public void deleteCost(String mine_car_id, String id,final int position) {
		Map<String, String> pairs = new ArrayMap<String, String>();
		pairs.put("id", id);
		pairs.put("mine_car_id", mine_car_id);
		get("mine_car.delete_mine_car_fee", pairs,
				new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
					@Override
					public void onResponse(ServerBean<JsonObject> bean) {
						fireEvent(DELETE_INSURANCE_RECOED, bean,position);
					}
				});
	}
	public void deleteCostOil(String mine_car_id,String id,final int position) {
		Map<String, String> pairs = new ArrayMap<String, String>();
		// Unlike the other deletes, the id goes under the key oil_id and the request is a post.
		pairs.put("oil_id", id);
		pairs.put("mine_car_id", mine_car_id);
		post("golo_car.new_remove_oil_record", pairs,
				new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
					@Override
					public void onResponse(ServerBean<JsonObject> bean) {
						fireEvent(DELETE_INSURANCE_RECOED, bean,position);
					}
				});
	}
	
}
