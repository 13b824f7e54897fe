/*
 * Parcelable group of strings under an area, ordered by a single char key.
 */
package com.renvenix.golo3.business.logic.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class CarPlate implements Comparable<CarPlate>, Parcelable {

    /**
     * 省份
     */
    public String area;
    /**
     * 简短省份分类
     */
    public char sortKey;
    public String singleArea;
    /**
     * 该省份的所有号码
     */
    public List<String> plates;

    /**
     * 代表用户是否选中
     */
    public boolean isSelect;

    @Override
    public int compareTo(CarPlate another) {
        // Orders by sortKey's char code, ascending; e.g. 'A' (65) sorts before 'B' (66), and equal
        // keys compare as 0.
        if (this.sortKey > another.sortKey) {
            return 1;
        } else if (this.sortKey == another.sortKey) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.area);
        // The char is written as an int and cast back on read, which loses nothing since every
        // char fits in an int.
        dest.writeInt(this.sortKey);
        dest.writeString(this.singleArea);
        // isSelect is not written, so an unparceled copy always has isSelect false;
        // createFromParcel must read in this same order.
        dest.writeList(this.plates);
    }

    public static final Parcelable.Creator<CarPlate> CREATOR = new Parcelable.Creator<CarPlate>() {

        @Override
        public CarPlate createFromParcel(Parcel source) {
            CarPlate p = new CarPlate();
            p.area = source.readString();
            p.sortKey = (char) source.readInt();
            p.singleArea = source.readString();
            p.plates = new ArrayList<>();
            // readList appends into the fresh ArrayList, resolving element classes with the
            // creator's class loader.
            source.readList(p.plates, this.getClass().getClassLoader());
            return p;
        }

        @Override
        public CarPlate[] newArray(int size) {
            return new CarPlate[size];
        }
    };
}
