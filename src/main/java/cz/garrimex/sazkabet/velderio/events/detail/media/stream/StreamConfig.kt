/*
 * Parcelable pair of fullscreen and mute flags, each written as an int (1 for true, 0 for false)
 * in a fixed order that the creator reads back.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.stream

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StreamConfig(
    val isFullscreen: Boolean,
    val isMuted: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (isFullscreen) 1 else 0)
            writeInt(if (isMuted) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StreamConfig> {
        /**
         * Reads isFullscreen then isMuted, matching the write order; any nonzero int counts as
         * true.
         */
        override fun createFromParcel(parcel: Parcel): StreamConfig = StreamConfig(
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<StreamConfig?> = arrayOfNulls(size)
    }
}
