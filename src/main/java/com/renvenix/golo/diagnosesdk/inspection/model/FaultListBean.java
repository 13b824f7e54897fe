/*
 * A top-level Parcelable fault report: a version string, a type, a language and a list of
 * FaultSysBean systems, each carrying its own faults. The Parcel constructor reads fields in the
 * order writeToParcel writes them, with the system list written last as a typed list.
 */
package com.renvenix.golo.diagnosesdk.inspection.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FaultListBean implements Parcelable {

	/**
	 * Candidate values for type; CURR_VERSION is the default for versionCode.
	 */
	public static final String EXAMINATION = "1";
	public static final String LOCAL_DIAGNOSE = "2";
	public static final String CLEAN_FAULT = "3";
	public static final String CURR_VERSION = "1";

	/** 文件的版本号 **/
    public String versionCode = CURR_VERSION;
	public String type = "";
	public String language = "";
    public List<FaultSysBean> fault_sys_list = new ArrayList<FaultSysBean>();

    public static final Parcelable.Creator<FaultListBean> CREATOR = new Parcelable.Creator<FaultListBean>() {
        public FaultListBean createFromParcel(Parcel in) {
            return new FaultListBean(in);
        }

        public FaultListBean[] newArray(int size) {
            return new FaultListBean[size];
        }
    };
    /**
     * Stores the list reference as given, so later changes to the caller's list show in this bean.
     */
    public FaultListBean(String versionCode, String type, String language, List<FaultSysBean> fault_sys_list) {
        this.versionCode = versionCode;
        this.type = type;
        this.language = language;
        this.fault_sys_list = fault_sys_list;
    }

    public FaultListBean(Parcel in) {
        versionCode = in.readString();
        type=in.readString();
        language = in.readString();
        // readTypedList fills the list made by the field initializer. That initializer runs before
        // this constructor body, so the list is non-null here.
        in.readTypedList(fault_sys_list, FaultSysBean.CREATOR);
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(versionCode);
		dest.writeString(type);
		dest.writeString(language);
		dest.writeTypedList(fault_sys_list);
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<FaultSysBean> getFault_sys_list() {
		return fault_sys_list;
	}

	public void setFault_sys_list(List<FaultSysBean> fault_sys_list) {
		this.fault_sys_list = fault_sys_list;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
