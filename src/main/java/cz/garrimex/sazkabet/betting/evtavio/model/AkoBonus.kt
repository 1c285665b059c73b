/*
 * Parcelable pair of BigDecimal amounts, a percentage and a monetary value, each written to a
 * Parcel and read back as a Serializable object.
 */
package cz.garrimex.sazkabet.betting.evtavio.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class AkoBonus(
    val percent: BigDecimal,
    val monetaryValue: BigDecimal
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(percent)
        dest.writeSerializable(monetaryValue)
    }

    companion object CREATOR : Parcelable.Creator<AkoBonus> {
        /**
         * Reads in the same order writeToParcel writes, percent then monetaryValue; if either
         * order changed, the two values would come back swapped.
         */
        override fun createFromParcel(parcel: Parcel): AkoBonus {
            return AkoBonus(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<AkoBonus?> {
            return arrayOfNulls(size)
        }
    }

}
