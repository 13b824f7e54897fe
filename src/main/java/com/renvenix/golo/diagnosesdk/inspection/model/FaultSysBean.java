/*
 * A Parcelable group of faults for one system: name, ID, UID, type and a list of FaultBean.
 * Parceling writes sys, sysId, sysType, sysUID and then the fault list; the Parcel constructor
 * reads them back in the same order.
 */
package com.renvenix.golo.diagnosesdk.inspection.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FaultSysBean implements Parcelable {

	public String sys = "";
    public String sysId = "";
    public String sysUID = "";//故障系统UID
    public String sysType = "";
    public List<FaultBean> fault = new ArrayList<FaultBean>();

    public static final Parcelable.Creator<FaultSysBean> CREATOR = new Parcelable.Creator<FaultSysBean>() {
        public FaultSysBean createFromParcel(Parcel in) {
            return new FaultSysBean(in);
        }

        public FaultSysBean[] newArray(int size) {
            return new FaultSysBean[size];
        }
    };
    /**
     * The argument order differs from the field and parcel order: the list comes third, and
     * sysType comes before sysUID.
     */
    public FaultSysBean(String sys, String sysId, List<FaultBean> fault_list, String sysType, String sysUID) {
        this.sys = sys;
        this.sysId = sysId;
        this.sysType = sysType;
        this.sysUID = sysUID;
        this.fault = fault_list;
    }

    public FaultSysBean(Parcel in) {
        sys = in.readString();
        sysId = in.readString();
        sysType=in.readString();
        sysUID=in.readString();
        in.readTypedList(fault, FaultBean.CREATOR);
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(sys);
		dest.writeString(sysId);
		dest.writeString(sysType);
		dest.writeString(sysUID);
		dest.writeTypedList(fault);
	}
	
	public String getSys() {
		return sys;
	}

	public void setSys(String sys) {
		this.sys = sys;
	}

	/**
	 * The list is exposed under the name fault_list, while the field itself is named fault.
	 */
	public List<FaultBean> getFault_list() {
		return fault;
	}

	public void setFault_list(List<FaultBean> fault_list) {
		this.fault = fault_list;
	}

	public String getSysId() {
		return sysId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}

}
