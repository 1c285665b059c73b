/*
 * Parcelable that pairs push attributes with a url string. The attributes are written inline
 * through their own writeToParcel and read back with DorsalinAttributes.CREATOR before the url, so
 * both sides depend on that order.
 */
package cz.garrimex.sazkabet.pushes

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class DorsalinPayload(
    val attributes: DorsalinAttributes,
    val url: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        attributes.writeToParcel(dest, flags)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DorsalinPayload> = DorsalinPayloadCreator()
    }

    class DorsalinPayloadCreator : Parcelable.Creator<DorsalinPayload> {
        /**
         * The url is read with !!, so a null in that slot throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            DorsalinPayload(DorsalinAttributes.CREATOR.createFromParcel(parcel), parcel.readString()!!)

        override fun newArray(size: Int): Array<DorsalinPayload?> = arrayOfNulls(size)
    }
}
