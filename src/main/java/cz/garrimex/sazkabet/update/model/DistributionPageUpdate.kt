/*
 * Represents an update that sends the user to a distribution page URL, and makes it Parcelable by
 * hand. writeToParcel writes an int flag and then two strings. The nested creator, exposed through
 * the static CREATOR field, reads them back in that same order.
 */
package cz.garrimex.sazkabet.update.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DistributionPageUpdate(
    override val allowSkip: Boolean,
    override val message: String,
    val distributionPageUrl: String,
) : Update(allowSkip, message) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The Boolean travels as an int, so createFromParcel recovers it with readInt() != 0.
        writeInt(if (allowSkip) 1 else 0)
        writeString(message)
        writeString(distributionPageUrl)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DistributionPageUpdate> = DistributionPageUpdateCreator()
    }

    class DistributionPageUpdateCreator : Parcelable.Creator<DistributionPageUpdate> {
        override fun createFromParcel(parcel: Parcel): DistributionPageUpdate {
            return DistributionPageUpdate(
                allowSkip = parcel.readInt() != 0,
                message = parcel.readString()!!,
                distributionPageUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DistributionPageUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
