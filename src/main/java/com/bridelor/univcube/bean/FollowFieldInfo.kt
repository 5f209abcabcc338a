/*
 * Pairs an optional DicData with a check flag and makes the pair Parcelable, writing both into a
 * Parcel and rebuilding them through CREATOR.
 */
package com.bridelor.univcube.bean

import android.os.Parcel
import android.os.Parcelable

import com.bridelor.univcube.bean.model.DicData

data class FollowFieldInfo(
    var data: DicData?,
    var check:Boolean = false
) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes: the DicData first, then the flag byte,
     * where any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(DicData::class.java.classLoader),
        parcel.readByte() != 0.toByte()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
        parcel.writeByte(if (check) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FollowFieldInfo> {
        override fun createFromParcel(parcel: Parcel): FollowFieldInfo {
            return FollowFieldInfo(parcel)
        }

        override fun newArray(size: Int): Array<FollowFieldInfo?> {
            return arrayOfNulls(size)
        }
    }
}
