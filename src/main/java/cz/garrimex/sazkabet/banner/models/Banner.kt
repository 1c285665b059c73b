/*
 * Holds a banner decoded from JSON and written to a Parcel by hand. The fields are written in the
 * order id, image URL, link, and read back in that same order.
 */
package cz.garrimex.sazkabet.banner.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Banner(
    @Json(name = "id")
    val id: String,
    @Json(name = "image")
    val imageUrl: String,
    @Json(name = "link")
    val targetUrl: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The write order here must stay in step with the reads in createFromParcel, or the
            // fields get swapped.
            writeString(id)
            writeString(imageUrl)
            writeString(targetUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            val id = parcel.readString()
            val imageUrl = parcel.readString()
            val targetUrl = parcel.readString()
            // A null id or image URL in the parcel throws NullPointerException here, while the
            // link may stay null.
            return Banner(id!!, imageUrl!!, targetUrl)
        }

        override fun newArray(size: Int) = arrayOfNulls<Banner>(size)
    }
}
