// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), not served by any registry.
package com.baidu.location;

/** One location fix, or the reason there is none (locType). */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;
    /**
     * Never set by this stub, which has no server, while Baidu's SDK reports it when its server
     * fails.
     */
    public static final int TypeServerError = 167;

    int locType;
    double latitude;
    double longitude;
    float direction;
    float speed;
    String time;
    Address address = new Address(null, null);

    public int getLocType() { return locType; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    /** Heading in degrees. */
    public float getDirection() { return direction; }

    /** km/h. */
    public float getSpeed() { return speed; }

    /** "yyyy-MM-dd HH:mm:ss". */
    public String getTime() { return time; }

    public Address getAddress() { return address; }

    public String getAddrStr() { return address.address; }

    public String getCity() { return address.city; }

    /** Baidu's own city code, which only its service knows: always null here. */
    public String getCityCode() { return null; }
}
