/*
 * Holds the integer ids of data binding variable names, one distinct constant per name from 0 to
 * 42, which binding code uses in place of the name strings.
 */
package com.renvenix.golo3.general;

public class BR {
    /**
     * Id 0 is reserved: data binding uses _all to signal that every bound property changed, and it
     * is the only id that convertBrIdToString in DataBinderMapperImpl turns back into a name.
     */
    public static final int _all = 0;
    public static final int batterTestHisotryEntity = 1;
    public static final int blueToothDevice = 2;
    public static final int businessInfo = 3;
    public static final int businessInfo2 = 4;
    public static final int carNotifySettingBase = 5;
    public static final int carNotifySettingEntity = 6;
    public static final int carPlate = 7;
    public static final int chatMessage = 8;
    public static final int comment = 9;
    public static final int data = 10;
    public static final int device = 11;
    public static final int deviceType = 12;
    public static final int downLoadInfo = 13;
    public static final int efence = 14;
    public static final int feedBack = 15;
    public static final int helpEntity = 16;
    public static final int helpEntity1 = 17;
    public static final int inspectionEntity = 18;
    public static final int loginHandler = 19;
    public static final int maintenanceCyle = 20;
    public static final int maintences = 21;
    public static final int mobilityScooter = 22;
    public static final int myBludeDevice = 23;
    public static final int newScoreEntity = 24;
    public static final int notdisturbTim = 25;
    public static final int profitDetail = 26;
    public static final int rankInfo = 27;
    public static final int recordInfo = 28;
    public static final int reportItem = 29;
    public static final int scoreRule = 30;
    public static final int shop = 31;
    public static final int smsNotifyEntity = 32;
    public static final int subItem = 33;
    public static final int sublistBean = 34;
    public static final int techOrderDetailInfo = 35;
    public static final int techOrderInfo = 36;
    public static final int tripDetailInfo = 37;
    public static final int ttDevice = 38;
    public static final int vehicle = 39;
    /**
     * vehicle1 sits before vehicleControlGroupInfo because the digit 1 sorts before uppercase C.
     */
    public static final int vehicle1 = 40;
    public static final int vehicleControlGroupInfo = 41;
    public static final int withDrawalRecord = 42;
}
