/*
 * Parcelable value pairing an id with a SportRadarWidget. The widget goes into the parcel as its
 * enum constant name and is rebuilt from that name on read.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SportRadarPayload(
    val id: String,
    val widget: SportRadarWidget,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(widget.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SportRadarPayload> {
        override fun createFromParcel(parcel: Parcel): SportRadarPayload {
            // Reads in the same order writeToParcel wrote. A null string fails the !!, and a name
            // that matches no constant makes valueOf throw.
            return SportRadarPayload(
                parcel.readString()!!,
                SportRadarWidget.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SportRadarPayload?> {
            return arrayOfNulls(size)
        }
    }
}
