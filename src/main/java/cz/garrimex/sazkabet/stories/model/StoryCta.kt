/*
 * Carries a call-to-action's text, link and color between Android components as a Parcelable,
 * writing all three as strings in a fixed order that createFromParcel reads back in the same
 * order.
 */
package cz.garrimex.sazkabet.stories.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StoryCta(val text: String, val link: String, val color: StoryCtaColor) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StoryCta> {
        override fun createFromParcel(parcel: Parcel): StoryCta {
            // A null string or a color name that is not a StoryCtaColor constant throws here, so
            // reader and writer must keep the same order.
            return StoryCta(parcel.readString()!!, parcel.readString()!!, StoryCtaColor.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<StoryCta?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(link)
        dest.writeString(color.name)
    }
}
