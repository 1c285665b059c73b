/*
 * Passes the ID of the bet flow's top destination between navigation screens as a Parcelable that
 * writes and reads it by hand as a single int.
 */
package cz.garrimex.sazkabet.betting.placebet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.annotation.Keep

@Keep
data class PlaceBetNavigationArgument(
    @IdRes val betFlowTopDestination: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel; here both handle one int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(betFlowTopDestination)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaceBetNavigationArgument> {
            override fun createFromParcel(parcel: Parcel): PlaceBetNavigationArgument = parcel.run {
                PlaceBetNavigationArgument(
                    betFlowTopDestination = readInt(),
                )
            }

            override fun newArray(size: Int): Array<PlaceBetNavigationArgument?> = arrayOfNulls(size)
        }
    }
}
