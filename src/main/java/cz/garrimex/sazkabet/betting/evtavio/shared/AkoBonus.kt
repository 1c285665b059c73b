/*
 * Holds a percentage and a monetary amount as BigDecimal, and passes them through a Parcel by
 * writing each as a Serializable and reading them back in the same order.
 */
package cz.garrimex.sazkabet.betting.evtavio.shared

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class AkoBonus(val percent: BigDecimal, val monetaryValue: BigDecimal): Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int)  = with(dest) {
        writeSerializable(percent)
        writeSerializable(monetaryValue)
    }

    companion object CREATOR: Parcelable.Creator<AkoBonus> {
        override fun createFromParcel(parcel: Parcel): AkoBonus {
            fun readBigDecimalFromParcel() = parcel.readSerializable() as BigDecimal
            // Arguments are evaluated left to right, so the first read fills percent, matching the
            // write order.
            return AkoBonus(readBigDecimalFromParcel(), readBigDecimalFromParcel())
        }

        override fun newArray(size: Int) = arrayOfNulls<AkoBonus>(size)
    }

}
