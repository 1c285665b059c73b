/*
 * Makes a FilterValue wrapper parcelable by writing the enum constant's name, which FilterCreator
 * turns back into a constant on read.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Filter(
        val value: FilterValue
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = FilterCreator()
    }

    class FilterCreator : Parcelable.Creator<Filter> {
        /**
         * Renaming or removing a constant breaks reading parcels written before the change,
         * because valueOf throws on an unknown name; the !! throws if the string read is null.
         */
        override fun createFromParcel(parcel: Parcel) = Filter(FilterValue.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)

    }
}
