/*
 * Sends the car care requests for one vehicle (maintenance records and cycles, total mileage,
 * insurance, annual inspection, fee and fuel records) and reports each result as an event. Each
 * public method builds a string parameter map, sends it through the get or post it inherits from
 * BaseLogic, and in the response callback calls fireEvent with one of the int constants, the
 * ServerBean and sometimes an extra value such as a record id or a list position. Most list
 * queries turn a successful reply whose list is null or empty into code -9996, so listeners can
 * tell "no data" apart from other outcomes. Several save and delete calls share one event
 * constant, so a listener must use the extra argument or its own state to know which request
 * finished.
 */
package com.renvenix.golo3.six.logic.vehicle;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.six.utils.MyReflectUtils;
import com.renvenix.golo3.tools.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 爱车养护
 */

public class CarmaintenanceLogic extends BaseLogic {
    /**
     * These codes are the first argument to fireEvent, and listeners branch on them. The values
     * are unique, but some are fired by more than one method.
     */
    public final static int GET_MAINTEN_RECORD_LIST = 1;
    public final static int GET_MAINTEN_RECORD_ITEM = 2;
    public final static int GET_TOTAL_MILEAGE = 3;
    public final static int GET_MAINTEN_CYLE = 4;
    public final static int SET_MAINTEN_CYLE = 5;
    /**
     * Fired by both addAndSetMainen and addCostOil. Each passes the id of the record it saved as
     * the extra value.
     */
    public final static int SET_MAINTEN_ADD = 6;
    public final static int SET_MAINTEN_DELETE = 7;
    //保险
    public final static int GET_INSURANCE_LIST = 8;
    /**
     * Fired for insurance saves and also by addInspection and addCost. The extra value is the
     * saved record's id.
     */
    public final static int ADD_INSURANCE = 9; //新增
    /**
     * Fired by all four delete methods for insurance, inspection, fee and fuel records. The extra
     * value is the list position the caller passed in.
     */
    public final static int DELETE_INSURANCE_RECOED = 10;
    public final static int GET_INSURANCE_COMPANY = 11;
    //年检
    public final static int GET_INSPECTION_LIST = 12;
    //费用
    public final static int GET_COST_LIST = 13;

    /**
     * Hands the context to BaseLogic, which owns the request and event machinery used by every
     * method here.
     */
    public CarmaintenanceLogic(Context mContext) {
        super(mContext);
    }

    /**
     * 爱车养护-保养记录列表
     */
    public void getCarMaintenRecordList(final String mine_car_id, String lan_id_or_name, String length, String page) {
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("mine_car_id", mine_car_id);
        map.put("lan_id_or_name", lan_id_or_name);
        map.put("length", length);
        map.put("page", page);
        get(InterfaceConfig.GOLO_CAR_GET_MAINTAIN_RECORD_BY_TIME, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonArray>>() {
            @Override
            public void onResponse(ServerBean<JsonArray> serverBean) {
                // Builds a new bean of the list type and copies the code and message across, so a
                // failed reply is still reported, with null data.
                ServerBean<List<CarMaintenance>> result = new ServerBean<>();
                result.setCode(serverBean.getCode());
                result.setMsg(serverBean.getMsg());
                if (serverBean.isSuc()) {
                    JsonArray dataArray = serverBean.getData();
                    if (dataArray != null) {
                        // The reply is nested three levels deep: year entries, then date entries
                        // in each year's "sublist", then maintenance entries in each date's
                        // "sublist". The tree is flattened into one list in which each model holds
                        // its full date.
                        int arraySize = dataArray.size();
                        if (arraySize != 0) {
                            List<CarMaintenance> dataList = new ArrayList<CarMaintenance>();
                            for (int i = 0; i < arraySize; i++) {
                                // A missing key or a value of the wrong type in one year entry
                                // throws here. The stack trace is printed and the loop breaks, so
                                // later years are skipped, while models already added are still
                                // published with the server's code.
                                try {
                                    JsonObject sourceObject = dataArray.get(i).getAsJsonObject();
                                    String year = sourceObject.get("year").getAsString();
                                    JsonArray subList = sourceObject.get("sublist").getAsJsonArray();
                                    if (subList != null) {
                                        int subListSize = subList.size();
                                        if (subListSize > 0) {
                                            for (int j = 0; j < subListSize; j++) {
                                                JsonObject subListObject = subList.get(j).getAsJsonObject();
                                                // The date string is the year, a hyphen, and the
                                                // entry's maintenance_date text, joined with no
                                                // reformatting.
                                                String date = year + "-" + subListObject.get("maintenance_date").getAsString();
                                                JsonArray mapintenListArr = subListObject.get("sublist").getAsJsonArray();
                                                if (mapintenListArr != null) {
                                                    int mapintenListSize = mapintenListArr.size();
                                                    if (mapintenListSize > 0) {
                                                        for (int k = 0; k < mapintenListSize; k++) {
                                                            // The date is set on a fresh model first, and then
                                                            // MyReflectUtils.json2Object fills the model from
                                                            // the item's JSON. Every item under the same date
                                                            // entry gets the same date.
                                                            CarMaintenance model = new CarMaintenance();
                                                            model.setDate(date);
                                                            MyReflectUtils.json2Object(mapintenListArr.get(k).getAsJsonObject(), model);
                                                            dataList.add(model);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                            // Runs even when every sublist was empty. In that case an empty list
                            // is published with the success code unchanged, because -9996 is set
                            // only for an empty or null top-level array.
                            result.setData(dataList);
                        } else {//为空
                            result.setCode(-9996);
                        }
                    } else {//为空
                        result.setCode(-9996);
                    }
                }
                // Fired for every outcome: success with data, -9996, a partial list after an
                // exception, or the server's failure code with null data.
                fireEvent(GET_MAINTEN_RECORD_LIST, result);
            }
        });
    }

    /**
     * 单条保养记录
     */
    public void getMaintenRecordListItem(String serial_no) {
        Map<String, String> map = new ArrayMap<>();
        map.put("serial_no", serial_no);
        get(InterfaceConfig.SELLER_SHOP_MIANTIAN_LIST, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CarMaintenanceItem>>>() {
            @Override
            public void onResponse(ServerBean<List<CarMaintenanceItem>> serverBean) {
                // Only a successful reply is checked for an empty list. A failure keeps the
                // server's own code.
                if (serverBean.isSuc()) {
                    List<CarMaintenanceItem> dataList = serverBean.getData();
                    if (dataList == null || dataList.isEmpty()) {
                        serverBean.setCode(-9996);
                    }
                }
                fireEvent(GET_MAINTEN_RECORD_ITEM, serverBean);
            }
        });
    }


    /**
     * 保养历程获取总里程
     */
    public void getTotalMileage(String sellerId, String carType) {
        Map<String, String> map = new ArrayMap<>();
        // sellerId is sent under "serial_no", and carType under "mileage" only when it is not
        // null. A null carType leaves that key out entirely.
        map.put("serial_no", sellerId);
        if (carType != null) {
            map.put("mileage", carType);
        }
        get(InterfaceConfig.SELLER_SHOP_GET_MILEAGE, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                // data stays null unless the reply object holds total_mileage. The bean is passed
                // through unchanged whether or not the call succeeded, so listeners must check
                // both.
                String data = null;
                JsonObject dataObject = serverBean.getData();
                if (dataObject != null && dataObject.has("total_mileage")) {
                    data = dataObject.get("total_mileage").getAsString();
                }
                fireEvent(GET_TOTAL_MILEAGE, serverBean, data);
            }
        });
    }


    /**
     * 获取保养周期
     */
    public void getMaintenCycle(String mine_car_id, String lan_id_or_name) {
        Map<String, String> map = new ArrayMap<>();
        map.put("lan_id_or_name", lan_id_or_name);
        map.put("mine_car_id", mine_car_id);
        get(InterfaceConfig.GOLO_CAR_GET_MAINTAIN_LIST, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<MaintenanceCyle>>>() {
            @Override
            public void onResponse(ServerBean<List<MaintenanceCyle>> serverBean) {
                // The same empty-to-minus-9996 rule as the other list queries.
                if (serverBean.isSuc()) {
                    List<MaintenanceCyle> dataList = serverBean.getData();
                    if (dataList == null || dataList.isEmpty()) {
                        serverBean.setCode(-9996);
                    }
                }
                fireEvent(GET_MAINTEN_CYLE, serverBean);
            }
        });
    }

    /**
     * 保存保养周期设置
     */
    public void setMaintenCycle(Map<String, String> map) {
        // The caller's map is sent as is, so it must already hold every key the server expects for
        // the setting.
        post(InterfaceConfig.GOLO_CAR_SAVE_MAINTAIN_SETTING, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> serverBean) {
                fireEvent(SET_MAINTEN_CYLE, serverBean);
            }
        });
    }

    /**
     * 保养设置-新增
     */
    public void addAndSetMainen(final Map<String, String> params) {
        post(InterfaceConfig.GOLO_CAR_SAVE_MAINTAIN_RECORD, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> serverBean) {
                // record_id is read from params only when the response arrives. It is null when
                // the caller sent no such key, and it reflects any later change the caller made to
                // the map.
                fireEvent(SET_MAINTEN_ADD, serverBean, params.get("record_id"));
            }

        });
    }

    /**
     * 保养设置-删除
     */
    public void deleteMainen(String mine_car_id, String record_id) {
        Map<String, String> map = new ArrayMap<>();
        map.put("record_id", record_id);
        map.put("mine_car_id", mine_car_id);
        post(InterfaceConfig.GOLO_CAR_REMOVE_MAINTAIN_RECOED, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> serverBean) {
                fireEvent(SET_MAINTEN_DELETE, serverBean);
            }
        });
    }

    /**
     * 获取保险列表信息
     */
    public void getInsuranceList(String mine_car_id) {
        Map<String, String> map = new ArrayMap<>();
        map.put("mine_car_id", mine_car_id);
        get("mine_car.query_mine_car_insurance", map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<InsuranceRecord>>>() {
            @Override
            public void onResponse(ServerBean<List<InsuranceRecord>> serverBean) {
                // The same empty-to-minus-9996 rule as the other list queries.
                if (serverBean.isSuc()) {
                    List<InsuranceRecord> dataList = serverBean.getData();
                    if (dataList == null || dataList.isEmpty()) {
                        serverBean.setCode(-9996);
                    }
                }
                fireEvent(GET_INSURANCE_LIST, serverBean);
            }
        });
    }

    /**
     * 修改或新增保险纪录
     */
    public void addInsuranceList(final InsuranceRecord insuranceRecord) {
        Map<String, String> map = new ArrayMap<>();
        // The id is sent only when the record already has a non-empty one, so a record without an
        // id goes out with no "id" key.
        if (!StringUtils.isEmpty(insuranceRecord.getId())) {
            map.put("id", insuranceRecord.getId());
        }
        map.put("mine_car_id", insuranceRecord.getMine_car_id());
        map.put("insurance_company_id", insuranceRecord.getInsurance_company_id());
        map.put("insurance_company", insuranceRecord.getInsurance_company());
        map.put("insurance_date", insuranceRecord.getInsurance_date());
        map.put("insurance_money", insuranceRecord.getInsurance_money());
        // The insurance number is always sent empty and the type is fixed at "2", whatever the
        // record holds.
        map.put("insurance_no", "");
        map.put("insurance_type", "2");//商业险
        // The user id comes from the static GoloInterface.login_id as it stands at call time, not
        // from the record.
        map.put("user_id", GoloInterface.login_id);
        post("mine_car.save_mine_car_insurance", map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                // Passing the record's id back lets a listener tell an edit (id present) from an
                // add (id null or empty).
                fireEvent(ADD_INSURANCE, serverBean, insuranceRecord.getId());
        }
    });
}


    /**
     * 删除某条保险纪录
     */
    public void deleteInsurance(String mine_car_id, String id, final int position) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("mine_car_id", mine_car_id);
        map.put("user_id", GoloInterface.login_id);
        get(InterfaceConfig.MINE_CAR_DELETE_MINE_CAR_INSURANCE, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                // The position is never sent to the server. It is only handed back so the listener
                // can update that row of its list.
                fireEvent(DELETE_INSURANCE_RECOED, serverBean, position);
        }
    });
}


    /**
     * 获取保险公司
     */
    public void getInsuranceCompanyInfo() {
        get(InterfaceConfig.MINE_CAR_QUERY_INSURANCE_COMPANY_LIST, null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<InsuranceCompany>>>() {
            @Override
            public void onResponse(ServerBean<List<InsuranceCompany>> serverBean) {
                // The same empty-to-minus-9996 rule as the other list queries.
                if (serverBean.isSuc()) {
                    List<InsuranceCompany> dataList = serverBean.getData();
                    if (dataList == null || dataList.isEmpty()) {
                        serverBean.setCode(-9996);
                    }
                }
                fireEvent(GET_INSURANCE_COMPANY, serverBean);
            }
        });
    }

    /**
     * 获取年检列表
     */
    public void getInspectionList(String mine_car_id) {
        Map<String, String> map = new ArrayMap<>();
        map.put("mine_car_id", mine_car_id);
        get("mine_car.query_mine_car_year_check_record", map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<InspectionEnty>>>() {
            @Override
            public void onResponse(ServerBean<List<InspectionEnty>> serverBean) {
                // The same empty-to-minus-9996 rule as the other list queries.
                if (serverBean.isSuc()) {
                    List<InspectionEnty> dataList = serverBean.getData();
                    if (dataList == null || dataList.isEmpty()) {
                        serverBean.setCode(-9996);
                    }
                }
                fireEvent(GET_INSPECTION_LIST, serverBean);
        }
    });
}

    /**
     * 修改或新增年检纪录
     */
    public void addInspection(final InspectionEnty record) {
        Map<String, String> map = new ArrayMap<>();
        // An id counts as present when it is neither null nor "". The other fields are sent even
        // when null.
        if (record.getId() != null && !"".equals(record.getId())) {
            map.put("id", record.getId());
        }
        map.put("mine_car_id", record.getMine_car_id());
        map.put("current_check_date", record.getCurrent_check_date());
        map.put("next_check_date", record.getNext_check_date());
        map.put("check_unit", record.getCheck_unit());
        map.put("check_money", record.getCheck_money());
        // Unlike the insurance and fee saves, the user id here comes from the record, not from
        // GoloInterface.login_id.
        map.put("user_id", record.getUser_id());
        map.put("remark", "");
        post("mine_car.save_mine_car_year_check", map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                // Fires the insurance save code, so listeners that also save insurance or fees
                // must rely on their own state to know which save finished.
                fireEvent(ADD_INSURANCE, serverBean, record.getId());
        }
    });
}

    /**
     * 删除某条年检纪录
     */
    public void deleteInspection(String mine_car_id, String id, final int position) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("mine_car_id", mine_car_id);
        get(InterfaceConfig.MINE_CAR_DELETE_MINE_CAR_YEAR_CHECK_RECORD, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                // Shares the insurance delete code. The extra value is the list position passed
                // in.
                fireEvent(DELETE_INSURANCE_RECOED, serverBean, position);
        }
    });
}

    // ————————————————费用——————————————————

    /**
     * 获取费用列表
     */
    public void getCostList(String mine_car_id) {
        Map<String, String> map = new ArrayMap<>();
        map.put("mine_car_id", mine_car_id);
        get(InterfaceConfig.MINE_CAR_QUERY_MINE_CAR_FEE_OIL, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<CostRecordEntity>>>() {
            @Override
            public void onResponse(ServerBean<List<CostRecordEntity>> serverBean) {
                // The same empty-to-minus-9996 rule as the other list queries.
                if (serverBean.isSuc()) {
                    List<CostRecordEntity> dataList = serverBean.getData();
                    if (dataList == null || dataList.isEmpty()) {
                        serverBean.setCode(-9996);
                    }
                }
                fireEvent(GET_COST_LIST, serverBean);
        }
    });
}


    /**
     * 修改或新增费用记录
     */
    public void addCost(final CostRecordEntity costRecord) {
        Map<String, String> map = new ArrayMap<>();
        // costRecord and its fee part must not be null, since the fee is read here before the
        // request is built.
        final CostRecordEntity.Fee fee = costRecord.getFee();
        if (fee.getId() != null && !"".equals(fee.getId())) {
            map.put("id", fee.getId());
        }
        map.put("mine_car_id", fee.getMine_car_id());
        map.put("date_time", fee.getDate_time());//记录时间
        map.put("user_id", GoloInterface.login_id);
        // Each of the four fee kinds is sent only when non-empty, so a record with only a parking
        // fee sends just that key.
        if (!StringUtils.isEmpty(fee.getCar_stop_fee())) {
            map.put("car_stop_fee", fee.getCar_stop_fee());//停车费
        }
        if (!StringUtils.isEmpty(fee.getCar_cross_fee())) {
            map.put("car_cross_fee", fee.getCar_cross_fee());//过路费
        }
        if (!StringUtils.isEmpty(fee.getCar_bridge_fee())) {
            map.put("car_bridge_fee", fee.getCar_bridge_fee());//过桥费
        }
        if (!StringUtils.isEmpty(fee.getCar_repare_fee())) {
            map.put("car_repare_fee", fee.getCar_repare_fee());//维修费
        }
        map.put("remark", "");//备注
        post(InterfaceConfig.MINE_CAR_SAVE_MINE_CAR_FEE, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                // Reports the fee's id through the insurance save code, null or empty for a new
                // fee.
                fireEvent(ADD_INSURANCE, serverBean, fee.getId());
        }
    });
}

    /**
     * 加油记录
     */
    public void addCostOil(final CostRecordEntity costRecord) {
        Map<String, String> map = new ArrayMap<>();
        // costRecord and its oil part must not be null, since the oil part is read before the
        // request is built.
        final CostRecordEntity.Oil oil = costRecord.getOil();
        if (oil.getId() != null && !"".equals(oil.getId())) {
            map.put("id", oil.getId());
        }
        map.put("mine_car_id", oil.getMine_car_id());
        // The entity's field names differ from the request keys: oil_price is sent as "price" and
        // add_date as "date".
        map.put("price", oil.getOil_price());//油价
        map.put("date", oil.getAdd_date());//加油日期
        map.put("oil_number", oil.getOil_number());// 加油量
        map.put("total_price", oil.getTotal_price());//金额
        map.put("remark", "");//备注
        post(InterfaceConfig.GOLO_CAR_NEW_ADD_OLI_LIST, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                // Reuses the maintenance add code, as addAndSetMainen does, with the oil record's
                // id as the extra value.
                fireEvent(SET_MAINTEN_ADD, serverBean, oil.getId());
        }
    });
}


    /**
     * 删除某条费用纪录
     */
    public void deleteCost(String mine_car_id, String id, final int position) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("mine_car_id", mine_car_id);
        get(InterfaceConfig.MINE_CAR_DELETE_MINE_CAR_FEE, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                // Like the other record deletes, this is sent with get and answered with the
                // shared delete code.
                fireEvent(DELETE_INSURANCE_RECOED, serverBean, position);
        }
    });
}


    /**
     * 删除加油记录
     */
    public void deleteCostOil(String mine_car_id, String oil_id, final int position) {
        Map<String, String> map = new ArrayMap<>();
        // The key is "oil_id", not "id" as in the other deletes, and this request is sent with
        // post.
        map.put("oil_id", oil_id);
        map.put("mine_car_id", mine_car_id);
        post(InterfaceConfig.GOLO_CAR_NEW_REMOVE_OIL_RECORD, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                // Shares the delete code with the insurance, inspection and fee deletes. Only the
                // position comes back.
                fireEvent(DELETE_INSURANCE_RECOED, serverBean, position);
        }
    });
}


}
