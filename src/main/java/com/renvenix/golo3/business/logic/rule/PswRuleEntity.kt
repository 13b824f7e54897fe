/*
 * Carries one password rule (length bounds, message code, regex and message) and checks candidate
 * passwords against its regex; it implements Parcelable, writing and reading its fields in one
 * fixed order.
 */
package com.renvenix.golo3.business.logic.rule

import android.os.Parcel
import android.os.Parcelable
import java.util.regex.Pattern

class PswRuleEntity() : Parcelable {

    /**
     * Both bounds stay -1 until filled from parsed data or a Parcel.
     */
    var min = -1
    var max = -1

    var msg_code = -1

    // Server sends the rule in "/.../" form with escaped backslashes
    var rule: String = ""
        get() = field.replace("\\\\", "\\").replace("/", "")

    var msg: String = ""

    constructor(parcel: Parcel) : this() {
        min = parcel.readInt()
        max = parcel.readInt()
        msg_code = parcel.readInt()
        rule = parcel.readString() as String
        msg = parcel.readString() as String
    }

    /**
     * Compiles the cleaned rule on each call and needs the whole password to match, so
     * "/^[0-9]+$/" becomes ^[0-9]+$ and accepts "1234" but not "12a4"; an invalid pattern throws
     * PatternSyntaxException.
     */
    fun matcher(psw: String): Boolean {
        return Pattern.compile(rule).matcher(psw).matches()
    }

    /**
     * The rule is written through its getter, so the parcel holds the cleaned pattern; this order
     * must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(min)
        parcel.writeInt(max)
        parcel.writeInt(msg_code)
        parcel.writeString(rule)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PswRuleEntity> {
        override fun createFromParcel(parcel: Parcel): PswRuleEntity {
            return PswRuleEntity(parcel)
        }

        override fun newArray(size: Int): Array<PswRuleEntity?> {
            return arrayOfNulls(size)
        }
    }
}
