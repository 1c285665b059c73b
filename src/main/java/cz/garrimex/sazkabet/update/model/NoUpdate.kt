/*
 * Singleton update meaning there is nothing to install; skipping is disallowed and the message is
 * empty.
 */
package cz.garrimex.sazkabet.update.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data object NoUpdate : Update(allowSkip = false, message = "") {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // One placeholder int is written, and createFromParcel consumes it before returning the
        // same singleton, so the parcel's read position stays aligned.
        dest.writeInt(1)
    }

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<NoUpdate> = NoUpdateCreator()

    class NoUpdateCreator : Parcelable.Creator<NoUpdate> {
        override fun createFromParcel(parcel: Parcel): NoUpdate {
            parcel.readInt()
            return NoUpdate
        }

        override fun newArray(size: Int): Array<NoUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
