/*
 * Holds one snapshot of vehicle readings in a Serializable bean. Each reading is stored as a
 * string and paired with a long timestamp field, and the bean also carries a few codes, display
 * flags and two maps. Callers fill it through setters or public fields and read it back through
 * getters. Three getters, getFinalMoncarspeed, getFinalMonairinflowtemp and
 * getFinalMonintakemanifoldpressure, turn stored strings into display text and treat an empty
 * value or the text "-1" as absent. The two maps are created with each instance and handed out by
 * reference, and nothing here synchronizes, so concurrent writers need outside locking.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Being Serializable means every instance field must stay a serializable type. String, long, int,
 * boolean and the HashMap fields all qualify; a new field of another type would make serialization
 * fail with NotSerializableException.
 */
public class TrackStatusInfo implements Serializable {
    
    /**
     * A fixed version id lets streams written before a compatible field change still be read.
     * Changing this number makes older serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4126188162424993965L;

    /**
     * The identifier constants are eight-character, zero-padded strings whose suffix repeats the
     * constant name, e.g. ID_1B0 is "000001B0". Compare them with equals, not ==, because a string
     * built at runtime is a different object even when its text matches.
     */
    public static final String ID_001 = "00000001";

    public static final String ID_002 = "00000002";

    public static final String ID_008 = "00000008";

    public static final String ID_015 = "00000015";

    public static final String ID_180 = "00000180";

    public static final String ID_181 = "00000181";

    public static final String ID_188 = "00000188";

    public static final String ID_189 = "00000189";

    public static final String ID_190 = "00000190";

    public static final String ID_191 = "00000191";

    public static final String ID_198 = "00000198";

    public static final String ID_199 = "00000199";

    public static final String ID_1B0 = "000001B0";

    public static final String ID_1B8 = "000001B8";

    public static final String ID_1C0 = "000001C0";

    public static final String ID_1C8 = "000001C8";

    public static final String ID_1D8 = "000001D8";

    public static final String ID_1E0 = "000001E0";

    public static final String ID_1F0 = "000001F0";

    public static final String ID_281 = "00000281";

    public static final String ID_290 = "00000290";

    public static final String ID_295 = "00000295";

    public static final String ID_29D = "0000029D";

    public static final String ID_2A1 = "000002A1";

    public static final String ID_2A5 = "000002A5";

    public static final String ID_2C0 = "000002C0";

    public static final String ID_300 = "00000300";

    public static final String ID_303 = "00000303";

    public static final String ID_305 = "00000305";

    public static final String ID_30B = "0000030B";

    public static final String ID_360 = "00000360";

    public static final String ID_370 = "00000370";

    public static final String ID_404 = "00000404";

    public static final String ID_40C = "0000040C";

    public static final String ID_40D = "0000040D";

    public static final String ID_40F = "0000040F";

    public static final String ID_41E = "0000041E";

    public static final String ID_41F = "0000041F";

    public static final String ID_509 = "00000509";

    public static final String ID_50A = "0000050A";

    public static final String ID_50B = "0000050B";

    public static final String ID_50C = "0000050C";

    public static final String ID_510 = "00000510";

    public static final String ID_511 = "00000511";

    public static final String ID_512 = "00000512";

    public static final String ID_513 = "00000513";

    public static final String ID_514 = "00000514";

    public static final String ID_515 = "00000515";

    public static final String ID_516 = "00000516";

    public static final String ID_51A = "0000051A";

    public static final String ID_51B = "0000051B";

    public static final String ID_730 = "00000730";

    public static final String ID_731 = "00000731";

    public static final String ID_732 = "00000732";

    public static final String ID_733 = "00000733";

    public static final String ID_734 = "00000734";

    public static final String ID_735 = "00000735";

    public static final String ID_736 = "00000736";

    public static final String ID_737 = "00000737";

    public static final String ID_738 = "00000738";

    public static final String ID_739 = "00000739";

    public static final String ID_73A = "0000073A";

    public static final String ID_73B = "0000073B";

    public static final String ID_AF0 = "00000AF0";

    /**
     * This field is public and also reachable through getId and setId, so direct writes and setter
     * writes change the same field. The setter adds no checks.
     */
    public String id;

    /**
     * Support is kept as text, not a boolean. Nothing in this class parses or interprets it.
     */
    public String is_support;

    public String value;

    public String unit_name;

    /**
     * This map is package-private and created fresh for each instance. getDataInfoMap returns this
     * same object, so entries any caller puts in it are seen by every other holder of this
     * instance.
     */
    Map<String, String> dataInfoMap = new HashMap<String, String>();

    /**
     * A lookup of a key that was never put returns null. Unboxing that result straight into a
     * boolean throws NullPointerException, so check for null or use a default.
     */
    Map<String, Boolean> isSupportMap = new HashMap<String, Boolean>();

    /**
     * The GPS time is kept as plain text; this class does no parsing or time-zone conversion on
     * it. The field is public and also has a getter and a setter.
     */
    public String GPSTimeInDefaultTimeZone;

    /**
     * Reading fields start as null to mean never set. A few, such as moncarlock, monseatbelt and
     * the four door-lock fields, start at "-1" instead, so a plain null check does not detect an
     * unset value for those.
     */
    private String monmileageid = null;

    private String monwatertemp = null;

    /**
     * The raw speed text read by getFinalMoncarspeed. It must be parseable by Float.parseFloat,
     * e.g. "72.5", unless it is empty or "-1"; otherwise that getter throws NumberFormatException.
     */
    private String moncarspeed = null;

    private String monenginespeed = null;

    private String monoilpercent = null;

    private String monoilinstantaneous = null;

    private String monoilinstantaneoush = null;

    private String monremainoil = null;

    private String monoilaverage = null;

    private String monremaimileage = null;

    private String monaddmileage = null;

    private String monodometer = null;

    private String monturnleftlamp = null;

    private String monturnrightlamp = null;

    private String monfoglamp = null;

    private String mondippedheadlamp = null;

    private String monhighbeamlamp = null;

    private String monsidelamp = null;

    private String monrightfrontdoor = null;

    private String monrightbackdoor = null;

    private String monleftfrontdoor = null;

    private String monleftbackdoor = null;

    private String monbackdoor = null;

    private String monaircondition = null;

    private String monwindscreenwiper = null;

    private String mongears = null;

    /**
     * This field starts at "-1" rather than null, so getMoncarlock returns "-1" before any value
     * has been set.
     */
    private String moncarlock = "-1";

    private String monparking = null;

    private String monbrakelamp = null;

    private String monhazardlamp = null;

    /**
     * Like moncarlock, this field starts at "-1", and getMonseatbelt returns that text until a
     * value is set.
     */
    private String monseatbelt = "-1";

    private String monaccelerator = null;

    /**
     * The raw intake temperature text read by getFinalMonairinflowtemp. It must be numeric text,
     * or empty, or "-1".
     */
    private String monairinflowtemp = null;

    private String monvoltage = null;

	/**
	 * This value is separate from monvoltage, with its own getter, setter and timestamp field.
	 * Setting one never changes the other.
	 */
	private String appmonvoltage = null;

    private String monuseoilsum = null;

    /**
     * This flag defaults to false. Its setter is named setShowMonitor, while the matching bottom
     * flag uses setIsShowMonitorBottom, so callers must use each name exactly as written.
     */
    private boolean isShowMonitor = false;

    private boolean isShowMonitorBottom = false;

    private String monremainOilFlag = null;

    private String monoillife = null;

    /**
     * The raw pressure text read by getFinalMonintakemanifoldpressure. It follows the same empty,
     * "-1" or numeric rule as monairinflowtemp.
     */
    private String monintakemanifoldpressure = null;

    private String topwindow = null;

    private String leftfrontwindow = null;

    private String leftbackwindow = null;

    private String rightfrontwindow = null;

    private String rightbackwindow = null;

    /**
     * All four door-lock fields start at "-1", so each getter returns that text until its setter
     * runs.
     */
    private String rightfrontdoorlock = "-1";

    private String rightbackdoorlock = "-1";

    private String leftfrontdoorlock = "-1";

    private String leftbackdoorlock = "-1";

    /**
     * These four state fields are public, start at "-1" and have no getters or setters. They are
     * read and written only by direct field access.
     */
    public String wifiState = "-1";

    public String batteryState = "-1";

    public String soundState = "-1";

    public String pressureState = "-1";

    /**
     * 错误码
     */
    private int errorCode;

    /**
     * 命令码
     */
    private int cmdCode;

    /**
     * A timestamp of -1 marks a reading whose time was never set. This class never compares,
     * converts or checks these values, so the unit is whatever the caller passes in.
     */
    private long monmileageidTime = -1;

    private long monwatertempTime = -1;

    private long moncarspeedTime = -1;

    private long monenginespeedTime = -1;

    private long monoilpercentTime = -1;

    private long monoilinstantaneousTime = -1;

    private long monoilinstantaneoushTime = -1;

    private long monremainoilTime = -1;

    private long monoilaverageTime = -1;

    private long monremaimileageTime = -1;

    private long monaddmileageTime = -1;

    private long monodometerTime = -1;

    private long monturnleftlampTime = -1;

    private long monturnrightlampTime = -1;

    private long monfoglampTime = -1;

    private long mondippedheadlampTime = -1;

    private long monhighbeamlampTime = -1;

    private long monsidelampTime = -1;

    private long monrightfrontdoorTime = -1;

    private long monrightbackdoorTime = -1;

    private long monleftfrontdoorTime = -1;

    private long monleftbackdoorTime = -1;

    private long monbackdoorTime = -1;

    private long monairconditionTime = -1;

    private long monwindscreenwiperTime = -1;

    private long mongearsTime = -1;

    private long moncarlockTime = -1;

    private long monparkingTime = -1;

    private long monbrakelampTime = -1;

    private long monhazardlampTime = -1;

    private long monseatbeltTime = -1;

    private long monacceleratorTime = -1;

    private long monairinflowtempTime = -1;

    /**
     * monvoltageTime and appmonvoltageTime are independent, just like the two voltage strings they
     * sit beside.
     */
    private long monvoltageTime = -1;

	private long appmonvoltageTime = -1;

    private long monuseoilsumTime = -1;

    /**
     * These timestamps pair with the monairflow through macceleratorfootboarddepth strings
     * declared further down. Like the others, they start at -1.
     */
    private long monairflowTime = -1;

    private long monecmTime = -1;

    private long monabsTime = -1;

    private long monsrsTime = -1;

    private long mofflinecurtimeTime = -1;

    private long mdelaytimeTime = -1;

    private long macceleratorfootboarddepthTime = -1;

    private long monoillifeTime = -1;

    private long monintakemanifoldpressureTime = -1;

    private long topwindowTime = -1;

    private long leftfrontwindowTime = -1;

    private long leftbackwindowTime = -1;

    private long rightfrontwindowTime = -1;

    private long rightbackwindowTime = -1;

    private long leftfrontdoorlockTime = -1;

    private long leftbackdoorlockTime = -1;

    private long rightfrontdoorlockTime = -1;

    private long rightbackdoorlockTime = -1;

    /**
     * These reading fields start as null. Their timestamp fields are declared above with the rest.
     */
    private String monairflow = null;

    private String monecm = null;

    private String monabs = null;

    private String monsrs = null;

    private String mofflinecurtime = null;

    private String mdelaytime = null;

    private String macceleratorfootboarddepth = null;

    /**
     * Returns the instance's own map, not a copy. Clearing or filling the result changes this
     * object, and the change is serialized with it.
     */
    public Map<String, String> getDataInfoMap() {
        return dataInfoMap;
    }

    /**
     * Also returns the live map. Putting false for a key is different from leaving the key absent,
     * because get then returns false rather than null.
     */
    public Map<String, Boolean> getIsSupportMap() {
        return isSupportMap;
    }

    public String getId() {
        return id;
    }

    /**
     * Any string, including null, is stored as is.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getGPSTimeInDefaultTimeZone() {
        return GPSTimeInDefaultTimeZone;
    }

    /**
     * The parameter name differs from the field only in case, so the assignment needs no this
     * qualifier.
     */
    public void setGPSTimeInDefaultTimeZone(String gPSTimeInDefaultTimeZone) {
        GPSTimeInDefaultTimeZone = gPSTimeInDefaultTimeZone;
    }

    public String getIs_support() {
        return is_support;
    }

    public void setIs_support(String is_support) {
        this.is_support = is_support;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    /**
     * Returns -1 until setMonairflowTime is called. The same holds for every timestamp getter
     * below.
     */
    public long getMonairflowTime() {
        return monairflowTime;
    }

    /**
     * Timestamp setters accept any long, including negatives. Passing -1 puts the field back to
     * its unset marker.
     */
    public void setMonairflowTime(long monairflowTime) {
        this.monairflowTime = monairflowTime;
    }

    public long getMonecmTime() {
        return monecmTime;
    }

    public void setMonecmTime(long monecmTime) {
        this.monecmTime = monecmTime;
    }

    public long getMonabsTime() {
        return monabsTime;
    }

    public void setMonabsTime(long monabsTime) {
        this.monabsTime = monabsTime;
    }

    public long getMonsrsTime() {
        return monsrsTime;
    }

    public void setMonsrsTime(long monsrsTime) {
        this.monsrsTime = monsrsTime;
    }

    public long getMofflinecurtimeTime() {
        return mofflinecurtimeTime;
    }

    public void setMofflinecurtimeTime(long mofflinecurtimeTime) {
        this.mofflinecurtimeTime = mofflinecurtimeTime;
    }

    public long getMdelaytimeTime() {
        return mdelaytimeTime;
    }

    public void setMdelaytimeTime(long mdelaytimeTime) {
        this.mdelaytimeTime = mdelaytimeTime;
    }

    public long getMacceleratorfootboarddepthTime() {
        return macceleratorfootboarddepthTime;
    }

    public void setMacceleratorfootboarddepthTime(long macceleratorfootboarddepthTime) {
        this.macceleratorfootboarddepthTime = macceleratorfootboarddepthTime;
    }

    /**
     * Each reading has its own timestamp field. Setting a reading's string never updates its
     * timestamp, so callers set both when they record a new value.
     */
    public long getMonmileageidTime() {
        return monmileageidTime;
    }

    public void setMonmileageidTime(long monmileageidTime) {
        this.monmileageidTime = monmileageidTime;
    }

    public long getMonwatertempTime() {
        return monwatertempTime;
    }

    public void setMonwatertempTime(long monwatertempTime) {
        this.monwatertempTime = monwatertempTime;
    }

    public long getMoncarspeedTime() {
        return moncarspeedTime;
    }

    public void setMoncarspeedTime(long moncarspeedTime) {
        this.moncarspeedTime = moncarspeedTime;
    }

    public long getMonenginespeedTime() {
        return monenginespeedTime;
    }

    public void setMonenginespeedTime(long monenginespeedTime) {
        this.monenginespeedTime = monenginespeedTime;
    }

    public long getMonoilpercentTime() {
        return monoilpercentTime;
    }

    public void setMonoilpercentTime(long monoilpercentTime) {
        this.monoilpercentTime = monoilpercentTime;
    }

    public long getMonoilinstantaneousTime() {
        return monoilinstantaneousTime;
    }

    public void setMonoilinstantaneousTime(long monoilinstantaneousTime) {
        this.monoilinstantaneousTime = monoilinstantaneousTime;
    }

    public long getMonoilinstantaneoushTime() {
        return monoilinstantaneoushTime;
    }

    public void setMonoilinstantaneoushTime(long monoilinstantaneoushTime) {
        this.monoilinstantaneoushTime = monoilinstantaneoushTime;
    }

    public long getMonremainoilTime() {
        return monremainoilTime;
    }

    public void setMonremainoilTime(long monremainoilTime) {
        this.monremainoilTime = monremainoilTime;
    }

    public long getMonoilaverageTime() {
        return monoilaverageTime;
    }

    public void setMonoilaverageTime(long monoilaverageTime) {
        this.monoilaverageTime = monoilaverageTime;
    }

    public long getMonremaimileageTime() {
        return monremaimileageTime;
    }

    public void setMonremaimileageTime(long monremaimileageTime) {
        this.monremaimileageTime = monremaimileageTime;
    }

    public long getMonaddmileageTime() {
        return monaddmileageTime;
    }

    public void setMonaddmileageTime(long monaddmileageTime) {
        this.monaddmileageTime = monaddmileageTime;
    }

    public long getMonodometerTime() {
        return monodometerTime;
    }

    public void setMonodometerTime(long monodometerTime) {
        this.monodometerTime = monodometerTime;
    }

    public long getMonturnleftlampTime() {
        return monturnleftlampTime;
    }

    public void setMonturnleftlampTime(long monturnleftlampTime) {
        this.monturnleftlampTime = monturnleftlampTime;
    }

    public long getMonturnrightlampTime() {
        return monturnrightlampTime;
    }

    public void setMonturnrightlampTime(long monturnrightlampTime) {
        this.monturnrightlampTime = monturnrightlampTime;
    }

    public long getMonfoglampTime() {
        return monfoglampTime;
    }

    public void setMonfoglampTime(long monfoglampTime) {
        this.monfoglampTime = monfoglampTime;
    }

    public long getMondippedheadlampTime() {
        return mondippedheadlampTime;
    }

    public void setMondippedheadlampTime(long mondippedheadlampTime) {
        this.mondippedheadlampTime = mondippedheadlampTime;
    }

    public long getMonhighbeamlampTime() {
        return monhighbeamlampTime;
    }

    public void setMonhighbeamlampTime(long monhighbeamlampTime) {
        this.monhighbeamlampTime = monhighbeamlampTime;
    }

    public long getMonsidelampTime() {
        return monsidelampTime;
    }

    public void setMonsidelampTime(long monsidelampTime) {
        this.monsidelampTime = monsidelampTime;
    }

    public long getMonrightfrontdoorTime() {
        return monrightfrontdoorTime;
    }

    public void setMonrightfrontdoorTime(long monrightfrontdoorTime) {
        this.monrightfrontdoorTime = monrightfrontdoorTime;
    }

    public long getMonrightbackdoorTime() {
        return monrightbackdoorTime;
    }

    public void setMonrightbackdoorTime(long monrightbackdoorTime) {
        this.monrightbackdoorTime = monrightbackdoorTime;
    }

    public long getMonleftfrontdoorTime() {
        return monleftfrontdoorTime;
    }

    public void setMonleftfrontdoorTime(long monleftfrontdoorTime) {
        this.monleftfrontdoorTime = monleftfrontdoorTime;
    }

    public long getMonleftbackdoorTime() {
        return monleftbackdoorTime;
    }

    public void setMonleftbackdoorTime(long monleftbackdoorTime) {
        this.monleftbackdoorTime = monleftbackdoorTime;
    }

    public long getMonbackdoorTime() {
        return monbackdoorTime;
    }

    public void setMonbackdoorTime(long monbackdoorTime) {
        this.monbackdoorTime = monbackdoorTime;
    }

    public long getMonairconditionTime() {
        return monairconditionTime;
    }

    public void setMonairconditionTime(long monairconditionTime) {
        this.monairconditionTime = monairconditionTime;
    }

    public long getMonwindscreenwiperTime() {
        return monwindscreenwiperTime;
    }

    public void setMonwindscreenwiperTime(long monwindscreenwiperTime) {
        this.monwindscreenwiperTime = monwindscreenwiperTime;
    }

    public long getMongearsTime() {
        return mongearsTime;
    }

    public void setMongearsTime(long mongearsTime) {
        this.mongearsTime = mongearsTime;
    }

    public long getMoncarlockTime() {
        return moncarlockTime;
    }

    public void setMoncarlockTime(long moncarlockTime) {
        this.moncarlockTime = moncarlockTime;
    }

    public long getMonparkingTime() {
        return monparkingTime;
    }

    public void setMonparkingTime(long monparkingTime) {
        this.monparkingTime = monparkingTime;
    }

    public long getMonbrakelampTime() {
        return monbrakelampTime;
    }

    public void setMonbrakelampTime(long monbrakelampTime) {
        this.monbrakelampTime = monbrakelampTime;
    }

    public long getMonhazardlampTime() {
        return monhazardlampTime;
    }

    public void setMonhazardlampTime(long monhazardlampTime) {
        this.monhazardlampTime = monhazardlampTime;
    }

    public long getMonseatbeltTime() {
        return monseatbeltTime;
    }

    public void setMonseatbeltTime(long monseatbeltTime) {
        this.monseatbeltTime = monseatbeltTime;
    }

    public long getMonacceleratorTime() {
        return monacceleratorTime;
    }

    public void setMonacceleratorTime(long monacceleratorTime) {
        this.monacceleratorTime = monacceleratorTime;
    }

    public long getMonairinflowtempTime() {
        return monairinflowtempTime;
    }

    public void setMonairinflowtempTime(long monairinflowtempTime) {
        this.monairinflowtempTime = monairinflowtempTime;
    }

    public long getMonvoltageTime() {
        return monvoltageTime;
    }

    public void setMonvoltageTime(long monvoltageTime) {
        this.monvoltageTime = monvoltageTime;
    }

	/**
	 * This value is independent of getMonvoltageTime.
	 */
	public long getAppmonvoltageTime() {
        return appmonvoltageTime;
    }

    public void setAppmonvoltageTime(long appmonvoltageTime) {
        this.appmonvoltageTime = appmonvoltageTime;
    }

    public long getMonuseoilsumTime() {
        return monuseoilsumTime;
    }

    public void setMonuseoilsumTime(long monuseoilsumTime) {
        this.monuseoilsumTime = monuseoilsumTime;
    }

    public long getMonoillifeTime() {
        return monoillifeTime;
    }

    public void setMonoillifeTime(long monoillifeTime) {
        this.monoillifeTime = monoillifeTime;
    }

    public long getMonintakemanifoldpressureTime() {
        return monintakemanifoldpressureTime;
    }

    public void setMonintakemanifoldpressureTime(long monintakemanifoldpressureTime) {
        this.monintakemanifoldpressureTime = monintakemanifoldpressureTime;
    }

    public long getTopwindowTime() {
        return topwindowTime;
    }

    public void setTopwindowTime(long topwindowTime) {
        this.topwindowTime = topwindowTime;
    }

    public long getLeftfrontwindowTime() {
        return leftfrontwindowTime;
    }

    public void setLeftfrontwindowTime(long leftfrontwindowTime) {
        this.leftfrontwindowTime = leftfrontwindowTime;
    }

    public long getLeftbackwindowTime() {
        return leftbackwindowTime;
    }

    public void setLeftbackwindowTime(long leftbackwindowTime) {
        this.leftbackwindowTime = leftbackwindowTime;
    }

    public long getRightfrontwindowTime() {
        return rightfrontwindowTime;
    }

    public void setRightfrontwindowTime(long rightfrontwindowTime) {
        this.rightfrontwindowTime = rightfrontwindowTime;
    }

    public long getRightbackwindowTime() {
        return rightbackwindowTime;
    }

    public void setRightbackwindowTime(long rightbackwindowTime) {
        this.rightbackwindowTime = rightbackwindowTime;
    }

    public long getLeftfrontdoorlockTime() {
        return leftfrontdoorlockTime;
    }

    public void setLeftfrontdoorlockTime(long leftfrontdoorlockTime) {
        this.leftfrontdoorlockTime = leftfrontdoorlockTime;
    }

    public long getLeftbackdoorlockTime() {
        return leftbackdoorlockTime;
    }

    public void setLeftbackdoorlockTime(long leftbackdoorlockTime) {
        this.leftbackdoorlockTime = leftbackdoorlockTime;
    }

    public long getRightfrontdoorlockTime() {
        return rightfrontdoorlockTime;
    }

    public void setRightfrontdoorlockTime(long rightfrontdoorlockTime) {
        this.rightfrontdoorlockTime = rightfrontdoorlockTime;
    }

    public long getRightbackdoorlockTime() {
        return rightbackdoorlockTime;
    }

    public void setRightbackdoorlockTime(long rightbackdoorlockTime) {
        this.rightbackdoorlockTime = rightbackdoorlockTime;
    }

    /**
     * Returns null until set; nothing links this value to getMonvoltage.
     */
    public String getAppmonvoltage() {
        return appmonvoltage;
    }

    public void setAppmonvoltage(String appmonvoltage) {
        this.appmonvoltage = appmonvoltage;
    }

    /**
     * String getters return the stored text unchanged, with no trimming or parsing. Use the Final
     * getters where numeric display text is needed.
     */
    public String getMonmileageid() {
        return monmileageid;
    }

    public void setMonmileageid(String monmileageid) {
        this.monmileageid = monmileageid;
    }

    public String getMonwatertemp() {
        return monwatertemp;
    }

    public void setMonwatertemp(String monwatertemp) {
        this.monwatertemp = monwatertemp;
    }

    public String getMoncarspeed() {
        return moncarspeed;
    }

    /**
     * Turns the stored speed text into display text from 0 to 260. Missing or non-positive
     * readings give "0" and larger ones are capped at 260. Unlike the other two Final getters, it
     * never returns null.
     */
    public String getFinalMoncarspeed() {
        // Empty text and the "-1" marker both mean no speed. Testing them before parsing keeps an
        // empty string away from Float.parseFloat, which would throw NumberFormatException on it.
        if (StringUtils.isEmpty(moncarspeed) || moncarspeed.equals("-1")) {
            return "0";
        }
        // Text that is not a number, such as "fast", throws NumberFormatException out of this
        // getter, because nothing here catches it.
        float carSpeed = Float.parseFloat(moncarspeed);
        // Zero and negative values both give the literal "0" with no decimal point, e.g. "-3.5"
        // returns "0".
        if (carSpeed <= 0) {
            return "0";
        }
        // Values above 260 are clamped, so "300" becomes 260.0 and returns "260.0". A value of
        // exactly 260 passes through unchanged.
        if (carSpeed > 260) {
            carSpeed = 260;
        }
        // String.valueOf on a float prints at least one fractional digit, so "72" returns "72.0"
        // while the zero branches return "0". Code that formats the result must accept both
        // shapes.
        return String.valueOf(carSpeed);
    }

    /**
     * Stores the raw text with no checks. A value that is not numeric only shows up as an error
     * when getFinalMoncarspeed parses it.
     */
    public void setMoncarspeed(String moncarspeed) {
        this.moncarspeed = moncarspeed;
    }

    public String getMonenginespeed() {
        return monenginespeed;
    }

    public void setMonenginespeed(String monenginespeed) {
        this.monenginespeed = monenginespeed;
    }

    public String getMonoilpercent() {
        return monoilpercent;
    }

    public void setMonoilpercent(String monoilpercent) {
        this.monoilpercent = monoilpercent;
    }

    public String getMonoilinstantaneous() {
        return monoilinstantaneous;
    }

    public void setMonoilinstantaneous(String monoilinstantaneous) {
        this.monoilinstantaneous = monoilinstantaneous;
    }

    public String getMonoilinstantaneoush() {
        return monoilinstantaneoush;
    }

    public void setMonoilinstantaneoush(String monoilinstantaneoush) {
        this.monoilinstantaneoush = monoilinstantaneoush;
    }

    public String getMonremainoil() {
        return monremainoil;
    }

    public void setMonremainoil(String monremainoil) {
        this.monremainoil = monremainoil;
    }

    public String getMonoilaverage() {
        return monoilaverage;
    }

    public void setMonoilaverage(String monoilaverage) {
        this.monoilaverage = monoilaverage;
    }

    public String getMonremaimileage() {
        return monremaimileage;
    }

    public void setMonremaimileage(String monremaimileage) {
        this.monremaimileage = monremaimileage;
    }

    public String getMonaddmileage() {
        return monaddmileage;
    }

    public void setMonaddmileage(String monaddmileage) {
        this.monaddmileage = monaddmileage;
    }

    public String getMonodometer() {
        return monodometer;
    }

    public void setMonodometer(String monodometer) {
        this.monodometer = monodometer;
    }

    public String getMonturnleftlamp() {
        return monturnleftlamp;
    }

    public void setMonturnleftlamp(String monturnleftlamp) {
        this.monturnleftlamp = monturnleftlamp;
    }

    public String getMonturnrightlamp() {
        return monturnrightlamp;
    }

    public void setMonturnrightlamp(String monturnrightlamp) {
        this.monturnrightlamp = monturnrightlamp;
    }

    public String getMonfoglamp() {
        return monfoglamp;
    }

    public void setMonfoglamp(String monfoglamp) {
        this.monfoglamp = monfoglamp;
    }

    public String getMondippedheadlamp() {
        return mondippedheadlamp;
    }

    public void setMondippedheadlamp(String mondippedheadlamp) {
        this.mondippedheadlamp = mondippedheadlamp;
    }

    public String getMonhighbeamlamp() {
        return monhighbeamlamp;
    }

    public void setMonhighbeamlamp(String monhighbeamlamp) {
        this.monhighbeamlamp = monhighbeamlamp;
    }

    public String getMonsidelamp() {
        return monsidelamp;
    }

    public void setMonsidelamp(String monsidelamp) {
        this.monsidelamp = monsidelamp;
    }

    public String getMonrightfrontdoor() {
        return monrightfrontdoor;
    }

    public void setMonrightfrontdoor(String monrightfrontdoor) {
        this.monrightfrontdoor = monrightfrontdoor;
    }

    public String getMonrightbackdoor() {
        return monrightbackdoor;
    }

    public void setMonrightbackdoor(String monrightbackdoor) {
        this.monrightbackdoor = monrightbackdoor;
    }

    public String getMonleftfrontdoor() {
        return monleftfrontdoor;
    }

    public void setMonleftfrontdoor(String monleftfrontdoor) {
        this.monleftfrontdoor = monleftfrontdoor;
    }

    public String getMonleftbackdoor() {
        return monleftbackdoor;
    }

    public void setMonleftbackdoor(String monleftbackdoor) {
        this.monleftbackdoor = monleftbackdoor;
    }

    public String getMonbackdoor() {
        return monbackdoor;
    }

    public void setMonbackdoor(String monbackdoor) {
        this.monbackdoor = monbackdoor;
    }

    public String getMonaircondition() {
        return monaircondition;
    }

    public void setMonaircondition(String monaircondition) {
        this.monaircondition = monaircondition;
    }

    public String getMonwindscreenwiper() {
        return monwindscreenwiper;
    }

    public void setMonwindscreenwiper(String monwindscreenwiper) {
        this.monwindscreenwiper = monwindscreenwiper;
    }

    public String getMongears() {
        return mongears;
    }

    public void setMongears(String mongears) {
        this.mongears = mongears;
    }

    /**
     * Returns "-1" until setMoncarlock is called, because of the field's initial value.
     */
    public String getMoncarlock() {
        return moncarlock;
    }

    public void setMoncarlock(String moncarlock) {
        this.moncarlock = moncarlock;
    }

    public String getMonparking() {
        return monparking;
    }

    public void setMonparking(String monparking) {
        this.monparking = monparking;
    }

    public String getMonbrakelamp() {
        return monbrakelamp;
    }

    public void setMonbrakelamp(String monbrakelamp) {
        this.monbrakelamp = monbrakelamp;
    }

    public String getMonhazardlamp() {
        return monhazardlamp;
    }

    public void setMonhazardlamp(String monhazardlamp) {
        this.monhazardlamp = monhazardlamp;
    }

    /**
     * Returns "-1" until setMonseatbelt is called.
     */
    public String getMonseatbelt() {
        return monseatbelt;
    }

    public void setMonseatbelt(String monseatbelt) {
        this.monseatbelt = monseatbelt;
    }

    public String getMonaccelerator() {
        return monaccelerator;
    }

    public void setMonaccelerator(String monaccelerator) {
        this.monaccelerator = monaccelerator;
    }

    public String getMonairinflowtemp() {
        return monairinflowtemp;
    }

    public void setMonairinflowtemp(String monairinflowtemp) {
        this.monairinflowtemp = monairinflowtemp;
    }

    /**
     * Returns the raw text. No rounding or absent-value check happens here, unlike the Final
     * getters.
     */
    public String getMonvoltage() {
        return monvoltage;
    }

    public void setMonvoltage(String monvoltage) {
        this.monvoltage = monvoltage;
    }

    public String getMonairflow() {
        return monairflow;
    }

    public void setMonairflow(String monairflow) {
        this.monairflow = monairflow;
    }

    public String getMonecm() {
        return monecm;
    }

    public void setMonecm(String monecm) {
        this.monecm = monecm;
    }

    public String getMonabs() {
        return monabs;
    }

    public void setMonabs(String monabs) {
        this.monabs = monabs;
    }

    public String getMonsrs() {
        return monsrs;
    }

    public void setMonsrs(String monsrs) {
        this.monsrs = monsrs;
    }

    public String getMofflinecurtime() {
        return mofflinecurtime;
    }

    public void setMofflinecurtime(String mofflinecurtime) {
        this.mofflinecurtime = mofflinecurtime;
    }

    public String getMdelaytime() {
        return mdelaytime;
    }

    public void setMdelaytime(String mdelaytime) {
        this.mdelaytime = mdelaytime;
    }

    public String getMacceleratorfootboarddepth() {
        return macceleratorfootboarddepth;
    }

    public void setMacceleratorfootboarddepth(String macceleratorfootboarddepth) {
        this.macceleratorfootboarddepth = macceleratorfootboarddepth;
    }

    public String getMonuseoilsum() {
        return monuseoilsum;
    }

    public void setMonuseoilsum(String monuseoilsum) {
        this.monuseoilsum = monuseoilsum;
    }

    /**
     * Returns false until setShowMonitor(true) is called.
     */
    public boolean isShowMonitor() {
        return isShowMonitor;
    }

    public void setShowMonitor(boolean isShowMonitor) {
        this.isShowMonitor = isShowMonitor;
    }

    public boolean isShowMonitorBottom() {
        return isShowMonitorBottom;
    }

    /**
     * The setter's name keeps the "Is" prefix even though the getter is isShowMonitorBottom.
     */
    public void setIsShowMonitorBottom(boolean isShowMonitorBottom) {
        this.isShowMonitorBottom = isShowMonitorBottom;
    }

    /**
     * This flag text is stored and returned unchanged; nothing in this class combines it with
     * monremainoil.
     */
    public String getMonremainOilFlag() {
        return monremainOilFlag;
    }

    public void setMonremainOilFlag(String monremainOilFlag) {
        this.monremainOilFlag = monremainOilFlag;
    }

    public String getMonoillife() {
        return monoillife;
    }

    public void setMonoillife(String monoillife) {
        this.monoillife = monoillife;
    }

    public String getMonintakemanifoldpressure() {
        return monintakemanifoldpressure;
    }

    public void setMonintakemanifoldpressure(String monintakemanifoldpressure) {
        this.monintakemanifoldpressure = monintakemanifoldpressure;
    }

    public String getTopwindow() {
        return topwindow;
    }

    public void setTopwindow(String topwindow) {
        this.topwindow = topwindow;
    }

    public String getLeftfrontwindow() {
        return leftfrontwindow;
    }

    public void setLeftfrontwindow(String leftfrontwindow) {
        this.leftfrontwindow = leftfrontwindow;
    }

    public String getRightfrontwindow() {
        return rightfrontwindow;
    }

    public void setRightfrontwindow(String rightfrontwindow) {
        this.rightfrontwindow = rightfrontwindow;
    }

    public String getLeftbackwindow() {
        return leftbackwindow;
    }

    public void setLeftbackwindow(String leftbackwindow) {
        this.leftbackwindow = leftbackwindow;
    }

    public String getRightbackwindow() {
        return rightbackwindow;
    }

    public void setRightbackwindow(String rightbackwindow) {
        this.rightbackwindow = rightbackwindow;
    }

    /**
     * Returns "-1" until setRightfrontdoorlock is called. The other three door-lock getters behave
     * the same way.
     */
    public String getRightfrontdoorlock() {
        return rightfrontdoorlock;
    }

    public void setRightfrontdoorlock(String rightfrontdoorlock) {
        this.rightfrontdoorlock = rightfrontdoorlock;
    }

    public String getRightbackdoorlock() {
        return rightbackdoorlock;
    }

    public void setRightbackdoorlock(String rightbackdoorlock) {
        this.rightbackdoorlock = rightbackdoorlock;
    }

    public String getLeftfrontdoorlock() {
        return leftfrontdoorlock;
    }

    public void setLeftfrontdoorlock(String leftfrontdoorlock) {
        this.leftfrontdoorlock = leftfrontdoorlock;
    }

    public String getLeftbackdoorlock() {
        return leftbackdoorlock;
    }

    public void setLeftbackdoorlock(String leftbackdoorlock) {
        this.leftbackdoorlock = leftbackdoorlock;
    }

    /**
     * Returns 0 until set, because an int field defaults to zero.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Also returns 0 until set.
     */
    public int getCmdCode() {
        return cmdCode;
    }

    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
    }

    /**
     * Returns the intake temperature rounded to a whole number as text, or null when it is empty
     * or "-1". Callers must handle null here, while getFinalMoncarspeed returns "0" in the
     * matching case.
     */
    public String getFinalMonairinflowtemp() {
        // The same absent-value test as the speed getter, but this one answers with null instead
        // of a default string.
        if (StringUtils.isEmpty(monairinflowtemp) || monairinflowtemp.equals("-1")) {
            // A null result means no reading. An empty string is never returned for that case.
            return null;
        }
        // The "#" pattern prints no fraction digits and no grouping, and DecimalFormat rounds
        // half-even by default: "23.6" gives "24", "22.5" gives "22" and "23.5" gives "24". The
        // formatter is created on each call because DecimalFormat is not safe to share across
        // threads.
        DecimalFormat decimalFormat = new DecimalFormat("#");
        // The text must be numeric, since "abc" throws NumberFormatException. Float precision also
        // limits large inputs, e.g. "16777217" parses to 16777216 and prints that number.
        return decimalFormat.format(Float.parseFloat(monairinflowtemp));
    }

    /**
     * Follows the same rules as getFinalMonairinflowtemp, applied to the manifold pressure text:
     * null when empty or "-1", otherwise a whole number rounded half-even.
     */
    public String getFinalMonintakemanifoldpressure() {
        // Empty text and "-1" give null before any parsing is attempted.
        if (StringUtils.isEmpty(monintakemanifoldpressure) || monintakemanifoldpressure.equals("-1")) {
            return null;
        }
        // A fresh formatter per call, as in the temperature getter. For example, "101.3" gives
        // "101" and "99.5" gives "100", because half-even rounds a tie to the even neighbour.
        DecimalFormat decimalFormat = new DecimalFormat("#");
        // Non-numeric text throws NumberFormatException here, and nothing in this class catches
        // it.
        return decimalFormat.format(Float.parseFloat(monintakemanifoldpressure));
    }

}
