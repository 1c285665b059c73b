/*
 * Represents an update that offers an APK download link, parcelled by hand as an int for
 * allowSkip, then message, then downloadLink. The static CREATOR gives Android the nested creator,
 * which must read the fields in exactly the order they were written.
 */
package cz.garrimex.sazkabet.update.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DownloadApkUpdate(
    override val allowSkip: Boolean,
    override val message: String,
    val downloadLink: String,
) : Update(allowSkip, message) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (allowSkip) 1 else 0)
        writeString(message)
        writeString(downloadLink)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadApkUpdate> = DownloadApkUpdateCreator()
    }

    class DownloadApkUpdateCreator : Parcelable.Creator<DownloadApkUpdate> {
        override fun createFromParcel(parcel: Parcel): DownloadApkUpdate {
            // Each !! throws a NullPointerException when readString returns null, rather than
            // building an object with a null field.
            return DownloadApkUpdate(
                allowSkip = parcel.readInt() != 0,
                message = parcel.readString()!!,
                downloadLink = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DownloadApkUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
