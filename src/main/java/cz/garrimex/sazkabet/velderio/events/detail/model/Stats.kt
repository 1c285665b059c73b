/*
 * Describes a stats entry of event media by its id and media type, and passes it through Android
 * parcels by writing the id string and then the media type, reading both back in that order.
 */
package cz.garrimex.sazkabet.velderio.events.detail.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Stats(
    val statsId: String,
    override val mediaType: MediaType = MediaType.STATS
) : EventMedia {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<Stats> {
        override fun createFromParcel(parcel: Parcel): Stats {
            // The id is asserted non-null, so a parcel whose first string is null throws here.
            return Stats(
                parcel.readString()!!,
                MediaType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Stats?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statsId)
        mediaType.writeToParcel(parcel, flags)
    }
}
