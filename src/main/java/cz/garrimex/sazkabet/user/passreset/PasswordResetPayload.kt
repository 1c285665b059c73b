/*
 * Carries the email, password and optional phone number into the reset screen as a Parcelable
 * argument. writeToParcel and CREATOR.createFromParcel must keep the same field order, or values
 * would be read into the wrong properties.
 */
package cz.garrimex.sazkabet.user.passreset

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PasswordResetPayload(
    val email: String,
    val password: String,
    val phoneNumber: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes email, then password, then phoneNumber; createFromParcel reads them back in this
        // order.
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PasswordResetPayload> {
            override fun createFromParcel(parcel: Parcel): PasswordResetPayload {
                // The !! operators throw NullPointerException if email or password comes back
                // null. phoneNumber stays nullable.
                return PasswordResetPayload(
                    email = parcel.readString()!!,
                    password = parcel.readString()!!,
                    phoneNumber = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<PasswordResetPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
