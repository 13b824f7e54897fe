/*
 * Holds one rental vehicle listing as public fields, plus a list of per-shop offers, and builds
 * display strings from it. The show methods concatenate fields directly with no null checks, so
 * the fields they read must be filled before they are called.
 */
package com.renvenix.golo3.business.logic.vehicle;

import java.io.Serializable;
import java.util.List;

public class MobilityScooter implements Serializable {

    public String stewardComName;
    public String vehicleGearboxModel;
    public String vehicleType;
    public String vehicleSeatNum;
    public String vehicleDoorNum;
    public String picPath;
    public String vehicleBrand;
    public String priceUnit;
    public String shopId;
    public String isStock;
    public String carDisplacement;
    public String vehicleModel;
    public String stewardComId;
    public String stewardNickName;
    public String vehicleModelId;
    public String vehicleBrandModel;
    public String carProducingYear;
    /**
     * May be null; nothing in this class initialises it.
     */
    public List<Stewared> stewardVehList;

    /**
     * One offer for the vehicle. Location, pricing, delivery and contact data are all Strings,
     * coordinates and fees included.
     */
    public static class Stewared implements Serializable{

        public String goloVehId;
        public String vehicleGearboxModel;
        public String vehicleType;
        public String vehicleSeatNum;
        public String vehicleBrand;
        public String stewardComId;
        public String stewardNickName;
        public String vehicleModel;
        public String shopAddress;
        public String carProducingYear;
        public String shopName;
        public String shopType;
        public String vehicleGasolineModel;
        public String longitude;
        public String shopLongitude;
        public String compositeScore;
        public String carDisplacement;
        public String stewardMobilePhone;
        public String vehId;
        public String vehicleH5Url;
        public String vehCount;
        public String labelCounts;
        public String vehServiceFee;
        public String latitude;
        public String isStock;
        public String shopLatitude;
        public String shopId;
        public String vehTypeName;
        public String vehDayRent;

        public String sendDistance;
        public String activityScope;
        public String orderCostTotal;
        public String isSmartPrice;
        public String nightFee;
        public String smartPrice;
        public String sendDoorType;
        public String sendPointId;
        public String returnAddress;
        public String vehSendFee;
        public String pickupLatitude;
        public String shopCity;
        public String stewardComName;
        public String distance;
        public String shopPhone;
        public String stewardShopId;
        public String address;
        public String shopOpenTime;
        public String shopCloseTime;
        public String isSendDoor;
        public String pickupLongitude;
        public String pickupAddress;
    }

    public String showDetail() {
        // vehicleGearboxModel must be non-null. "1" picks the first fixed label, and any other
        // value picks the second. A null carDisplacement or carProducingYear prints as "null", and
        // the result always ends with a space.
        return (vehicleGearboxModel.equals("1") ? "\u624b\u52a8" : "\u81ea\u52a8") + " / " +
                (carDisplacement) + " / " + carProducingYear + " ";
    }

    public String showPriceUnitDetail() {
        // Appends "/" and a fixed suffix to showAllPrice; e.g. priceUnit "120" gives U+FFE5, then
        // "120/", then that suffix.
        return showAllPrice() + "/\u5929";
    }
    public String showAllPrice(){
        // Prefixes priceUnit with the character U+FFE5 and no space; a null priceUnit yields that
        // character followed by "null".
        return "\uFFE5" + priceUnit;
    }
}
