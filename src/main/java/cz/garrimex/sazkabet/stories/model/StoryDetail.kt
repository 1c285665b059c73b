/*
 * Pairs a story image URL with an optional call-to-action and parcels both, using an int marker so
 * a null cta survives the round trip.
 */
package cz.garrimex.sazkabet.stories.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StoryDetail(
    val imageUrl: String,
    val cta: StoryCta?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StoryDetail> {
        override fun createFromParcel(parcel: Parcel): StoryDetail {
            // A 0 marker means no cta; any other value makes StoryCta read its three strings from
            // the following parcel position.
            return StoryDetail(parcel.readString()!!,
                if (parcel.readInt() == 0) null else StoryCta.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<StoryDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        // The marker must be written before cta's own fields, because createFromParcel reads it
        // first.
        if (cta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cta.writeToParcel(dest, flags)
        }
    }
}
