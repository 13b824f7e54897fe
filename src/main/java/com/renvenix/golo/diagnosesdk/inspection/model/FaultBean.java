/*
 * A Parcelable fault record of five strings, used to pass faults between Android components: ID,
 * code, description, status and clear status. FaultSysBean holds lists of it. writeToParcel and
 * the Parcel constructor use the same field order, and a new field must be added at the same
 * position in both.
 */
package com.renvenix.golo.diagnosesdk.inspection.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FaultBean implements Parcelable {

	/**
	 * Fields default to empty strings, but the five-argument constructor and the setters store
	 * whatever is passed, null included.
	 */
	public String id = "";
    public String code = "";
    public String fault_description = "";
    public String status = "";//故障状态
    public String clean_status = "";//故障清除状态

    public static final Parcelable.Creator<FaultBean> CREATOR = new Parcelable.Creator<FaultBean>() {
        public FaultBean createFromParcel(Parcel in) {
            return new FaultBean(in);
        }

        public FaultBean[] newArray(int size) {
            return new FaultBean[size];
        }
    };
    /**
     * The parameters fault_status and clean_fault_status fill the fields status and clean_status.
     */
    public FaultBean(String id, String code, String fault_description, String fault_status, String clean_fault_status) {
        this.id = id;
        this.code = code;
        this.fault_description = fault_description;
        this.status = fault_status;
        this.clean_status = clean_fault_status;
    }

    /**
     * These readString calls must follow writeToParcel's order: id, code, description, status,
     * clean status.
     */
    public FaultBean(Parcel in) {
        id = in.readString();
        code = in.readString();
        fault_description = in.readString();
        status = in.readString();
        clean_status = in.readString();
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(code);
		dest.writeString(fault_description);
		dest.writeString(status);
		dest.writeString(clean_status);
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getFault_description() {
		return fault_description;
	}

	public void setFault_description(String fault_description) {
		this.fault_description = fault_description;
	}

	/**
	 * The accessor name differs from the field name: these two methods read and write the status
	 * field.
	 */
	public String getFault_status() {
		return status;
	}

	public void setFault_status(String fault_status) {
		this.status = fault_status;
	}

	/**
	 * These two methods read and write the clean_status field.
	 */
	public String getClean_fault_status() {
		return clean_status;
	}

	public void setClean_fault_status(String clean_fault_status) {
		this.clean_status = clean_fault_status;
	}

}
