/*
 * Serializable record of one battery test taken through a Bluetooth box. It holds the box address
 * and name, the test type, the creation and check times, and the measured values as text. Records
 * compare by check_time, so sorting a list puts the newest test first. The history logic relies on
 * that order when it picks paging bounds from the first and last entries.
 */
package com.renvenix.golo3.battery.entity;

import com.renvenix.golo3.general.tools.DateUtil;

import java.io.Serializable;

public class BatteryTestHistoryEntity implements Comparable<BatteryTestHistoryEntity>,Serializable{

    /**
     * Keep this fixed so that records serialized earlier can still be read; changing it makes
     * those copies fail to load.
     */
    private static final long serialVersionUID = 211426341667660093L;

    private Long id;
    
    private Long create_time;
    
    private String testType;
    
    /**
     * Time of the check. It drives both showTime and the sort order, and the history logic uses it
     * as its paging bound.
     */
    private Long check_time;

    /**
     * 蓝牙盒地址,本地查询历史记录的时候使用
     */
    private String hisLinkBleAddress;

    /**
     * 蓝牙盒名字
     */
    private String hisLinkBleName;

    
    // 检测时候的电压值
    private String dcjcDcdy_valCur;

    // 检测CCA值
    private String dcjcCcaValueCur;
    

    // 检测时候的RC值
    private String dcjcRatedCapacityStr;
    
    // 蓄电池内阻值
    private String dcjcNeiZu;
    
    // 蓄电池SOH值
    private String sohValue;
    
    //蓄电池SOC 值
    private String socValue;
    
    // 蓄电池搜索出的CCA类型
    private String ccaType;
    
	/**
	 * Takes every field in declaration order, from id to ccaType.
	 */
	public BatteryTestHistoryEntity(Long id, Long create_time, String testType,
			Long check_time, String hisLinkBleAddress, String hisLinkBleName,
			String dcjcDcdy_valCur, String dcjcCcaValueCur,
			String dcjcRatedCapacityStr, String dcjcNeiZu, String sohValue,
			String socValue, String ccaType) {
		this.id = id;
		this.create_time = create_time;
		this.testType = testType;
		this.check_time = check_time;
		this.hisLinkBleAddress = hisLinkBleAddress;
		this.hisLinkBleName = hisLinkBleName;
		this.dcjcDcdy_valCur = dcjcDcdy_valCur;
		this.dcjcCcaValueCur = dcjcCcaValueCur;
		this.dcjcRatedCapacityStr = dcjcRatedCapacityStr;
		this.dcjcNeiZu = dcjcNeiZu;
		this.sohValue = sohValue;
		this.socValue = socValue;
		this.ccaType = ccaType;
	}

	public BatteryTestHistoryEntity() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(Long create_time) {
		this.create_time = create_time;
	}

	public String getTestType() {
		return testType;
	}

	public void setTestType(String testType) {
		this.testType = testType;
	}

	public Long getCheck_time() {
		return check_time;
	}

	public void setCheck_time(Long check_time) {
		this.check_time = check_time;
	}

	public String getHisLinkBleAddress() {
		return hisLinkBleAddress;
	}

	public void setHisLinkBleAddress(String hisLinkBleAddress) {
		this.hisLinkBleAddress = hisLinkBleAddress;
	}

	public String getHisLinkBleName() {
		return hisLinkBleName;
	}

	public void setHisLinkBleName(String hisLinkBleName) {
		this.hisLinkBleName = hisLinkBleName;
	}

	public String getDcjcDcdy_valCur() {
		return dcjcDcdy_valCur;
	}

	public void setDcjcDcdy_valCur(String dcjcDcdy_valCur) {
		this.dcjcDcdy_valCur = dcjcDcdy_valCur;
	}

	public String getDcjcCcaValueCur() {
		return dcjcCcaValueCur;
	}

	public void setDcjcCcaValueCur(String dcjcCcaValueCur) {
		this.dcjcCcaValueCur = dcjcCcaValueCur;
	}

	public String getDcjcRatedCapacityStr() {
		return dcjcRatedCapacityStr;
	}

	public void setDcjcRatedCapacityStr(String dcjcRatedCapacityStr) {
		this.dcjcRatedCapacityStr = dcjcRatedCapacityStr;
	}

	public String getDcjcNeiZu() {
		return dcjcNeiZu;
	}

	public void setDcjcNeiZu(String dcjcNeiZu) {
		this.dcjcNeiZu = dcjcNeiZu;
	}

	public String getSohValue() {
		return sohValue;
	}

	public void setSohValue(String sohValue) {
		this.sohValue = sohValue;
	}

	public String getSocValue() {
		return socValue;
	}

	public void setSocValue(String socValue) {
		this.socValue = socValue;
	}

	public String getCcaType() {
		return ccaType;
	}

	public void setCcaType(String ccaType) {
		this.ccaType = ccaType;
	}

	/**
	 * 以检测时间来显示
	 * @return
	 */
	public String showTime() {
		// check_time is unboxed here, so it must be set before the record is shown.
		return DateUtil.getString4Date(check_time.longValue(), "yyyy-MM-dd HH:mm:ss");
	}
	
	@Override
	public int compareTo(BatteryTestHistoryEntity another) {
		// The arguments are swapped to sort newest first. With this at 100 and another at 200,
		// Long.compare(200, 100) returns 1, so this record sorts after the newer one. check_time
		// must be non-null on both sides.
		return Long.compare(another.check_time,this.check_time);
	}
}
