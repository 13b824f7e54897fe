package com.renvenix.golo3.business.interfaces.map.model;

import java.io.Serializable;

/**
 * Plain holder for one real-time GPS and driving sample. No setter checks or converts its input,
 * so values are stored exactly as given, including null for the String fields.
 */
public class TrackRealTimeGpsInfo implements Serializable {
    /**
     * Keeping this value lets instances serialized earlier still deserialize after fields are
     * added. Changing it makes those older serialized objects fail to load.
     */
    private static final long serialVersionUID = 2945523264943318588L;
    private int data_speed;
    /**
     * delay_time is a count of seconds, while delay_time_stamp is a separate long. Nothing in this
     * class keeps the two in step.
     */
    private long delay_time;//延时（秒）
    private long delay_time_stamp;//延时展示时间戳
    /**
     * The 0 to 360 range in the note is not enforced by setDirection. Any float, including a
     * negative one, is stored as given.
     */
    private float direction;//正北方向0〜360度
    private int gps_model;//定位模式 0未定位 1单点   2差分
    /**
     * Speed, height, idle rate, lat and lon are kept as Strings. Callers must parse them and
     * handle null or non-numeric text themselves.
     */
    private String gps_speed;//GPS速度，由GPS接收机输出的实时速度
    /**
     * gps_time and gps_time_stamp are set independently, as are sys_time and sys_time_stamp.
     * Setting one of a pair never updates the other.
     */
    private String gps_time;//GPS最新定位时刻
    private long gps_time_stamp;//GPS最新定位时刻(时间戳)
    private String height;//高度
    private String idle_rate;//怠速率
    /**
     * is_missing is an int, not a boolean. Only 0 and 1 are described, and any other value is
     * stored unchanged.
     */
    private int is_missing;//是否漂移  0：未漂移，1：漂移
    private String lat;//纬度
    private String lon;//经度
    private int rpm;// 发动机实时转速
    private int signal_count;
    private int signal_strength;//信号强度
    private int speeding_count;//超速次数
    private int status;//状态码
    /**
     * sudden_count is its own field and is not computed from the three per-kind counts below. The
     * total and the parts can disagree unless the caller sets all of them.
     */
    private int sudden_count;//急转、急加、急减总次数
    private int sudden_down_count;//急减速次数
    private int sudden_turn_count;//急转次数
    private int sudden_up_count;//急加速次数
    private String sys_time;//手机端应用当前系统时间
    private long sys_time_stamp;//手机端应用当前系统时间(时间戳)
    private int temperature;//水温
    /**
     * trip_sn starts at -1 rather than 0, so an object whose trip number was never set reads
     * differently from trip 0. Every other int field here starts at 0.
     */
    private int trip_sn = -1;

    /**
     * @return the data_speed
     */
    public int getData_speed() {
        return data_speed;
    }

    /**
     * @param data_speed the data_speed to set
     */
    public void setData_speed(int data_speed) {
        this.data_speed = data_speed;
    }

    /**
     * @return the delay_time
     */
    public long getDelay_time() {
        return delay_time;
    }

    /**
     * @param delay_time the delay_time to set
     */
    public void setDelay_time(long delay_time) {
        this.delay_time = delay_time;
    }

    /**
     * @return the delay_time_stamp
     */
    public long getDelay_time_stamp() {
        return delay_time_stamp;
    }

    /**
     * @param delay_time_stamp the delay_time_stamp to set
     */
    public void setDelay_time_stamp(long delay_time_stamp) {
        this.delay_time_stamp = delay_time_stamp;
    }

    /**
     * @return the direction
     */
    public float getDirection() {
        return direction;
    }

    /**
     * @param direction the direction to set
     */
    public void setDirection(float direction) {
        this.direction = direction;
    }

    /**
     * @return the gps_model
     */
    public int getGps_model() {
        return gps_model;
    }

    /**
     * @param gps_model the gps_model to set
     */
    public void setGps_model(int gps_model) {
        this.gps_model = gps_model;
    }

    /**
     * @return the gps_speed
     */
    public String getGps_speed() {
        return gps_speed;
    }

    /**
     * @param gps_speed the gps_speed to set
     */
    public void setGps_speed(String gps_speed) {
        this.gps_speed = gps_speed;
    }

    /**
     * @return the gps_time
     */
    public String getGps_time() {
        return gps_time;
    }

    /**
     * @param gps_time the gps_time to set
     */
    public void setGps_time(String gps_time) {
        this.gps_time = gps_time;
    }

    /**
     * @return the gps_time_stamp
     */
    public long getGps_time_stamp() {
        return gps_time_stamp;
    }

    /**
     * @param gps_time_stamp the gps_time_stamp to set
     */
    public void setGps_time_stamp(long gps_time_stamp) {
        this.gps_time_stamp = gps_time_stamp;
    }

    /**
     * @return the idle_rate
     */
    public String getIdle_rate() {
        return idle_rate;
    }

    /**
     * @param idle_rate the idle_rate to set
     */
    public void setIdle_rate(String idle_rate) {
        this.idle_rate = idle_rate;
    }

    /**
     * @return the is_missing
     */
    public int getIs_missing() {
        return is_missing;
    }

    /**
     * @param is_missing the is_missing to set
     */
    public void setIs_missing(int is_missing) {
        this.is_missing = is_missing;
    }

    /**
     * @return the lat
     */
    public String getLat() {
        return lat;
    }

    /**
     * @param lat the lat to set
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * @return the lon
     */
    public String getLon() {
        return lon;
    }

    /**
     * @param lon the lon to set
     */
    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * @return the rpm
     */
    public int getRpm() {
        return rpm;
    }

    /**
     * @param rpm the rpm to set
     */
    public void setRpm(int rpm) {
        this.rpm = rpm;
    }

    /**
     * @return the signal_count
     */
    public int getSignal_count() {
        return signal_count;
    }

    /**
     * @param signal_count the signal_count to set
     */
    public void setSignal_count(int signal_count) {
        this.signal_count = signal_count;
    }

    /**
     * @return the signal_strength
     */
    public int getSignal_strength() {
        return signal_strength;
    }

    /**
     * @param signal_strength the signal_strength to set
     */
    public void setSignal_strength(int signal_strength) {
        this.signal_strength = signal_strength;
    }

    /**
     * @return the speeding_count
     */
    public int getSpeeding_count() {
        return speeding_count;
    }

    /**
     * @param speeding_count the speeding_count to set
     */
    public void setSpeeding_count(int speeding_count) {
        this.speeding_count = speeding_count;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return the sudden_count
     */
    public int getSudden_count() {
        return sudden_count;
    }

    /**
     * @param sudden_count the sudden_count to set
     */
    public void setSudden_count(int sudden_count) {
        this.sudden_count = sudden_count;
    }

    /**
     * @return the sudden_down_count
     */
    public int getSudden_down_count() {
        return sudden_down_count;
    }

    /**
     * @param sudden_down_count the sudden_down_count to set
     */
    public void setSudden_down_count(int sudden_down_count) {
        this.sudden_down_count = sudden_down_count;
    }

    /**
     * @return the sudden_turn_count
     */
    public int getSudden_turn_count() {
        return sudden_turn_count;
    }

    /**
     * @param sudden_turn_count the sudden_turn_count to set
     */
    public void setSudden_turn_count(int sudden_turn_count) {
        this.sudden_turn_count = sudden_turn_count;
    }

    /**
     * @return the sudden_up_count
     */
    public int getSudden_up_count() {
        return sudden_up_count;
    }

    /**
     * @param sudden_up_count the sudden_up_count to set
     */
    public void setSudden_up_count(int sudden_up_count) {
        this.sudden_up_count = sudden_up_count;
    }

    /**
     * @return the sys_time
     */
    public String getSys_time() {
        return sys_time;
    }

    /**
     * @param sys_time the sys_time to set
     */
    public void setSys_time(String sys_time) {
        this.sys_time = sys_time;
    }

    /**
     * @return the sys_time_stamp
     */
    public long getSys_time_stamp() {
        return sys_time_stamp;
    }

    /**
     * @param sys_time_stamp the sys_time_stamp to set
     */
    public void setSys_time_stamp(long sys_time_stamp) {
        this.sys_time_stamp = sys_time_stamp;
    }

    /**
     * @return the temperature
     */
    public int getTemperature() {
        return temperature;
    }

    /**
     * @param temperature the temperature to set
     */
    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    /**
     * Returns -1 until setTrip_sn has been called.
     */
    public int getTrip_sn() {
        return trip_sn;
    }

    public void setTrip_sn(int trip_sn) {
        this.trip_sn = trip_sn;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
