/*
 * Wraps the password rule as a Parcelable; password stays null until filled, for example by JSON
 * parsing in RuleLogic.
 */
package com.renvenix.golo3.business.logic.rule

import android.os.Parcel
import android.os.Parcelable

class RuleEntity() : Parcelable {
    var password: PswRuleEntity? = null

    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Creator required by Parcelable; builds entries through the Parcel constructor and makes
     * null-filled arrays.
     */
    companion object CREATOR : Parcelable.Creator<RuleEntity> {
        override fun createFromParcel(parcel: Parcel): RuleEntity {
            return RuleEntity(parcel)
        }

        override fun newArray(size: Int): Array<RuleEntity?> {
            return arrayOfNulls(size)
        }
    }
}
