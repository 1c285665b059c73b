/*
 * Push tracking attributes that are parsed from JSON and also passed between Android components as
 * a Parcelable. Only actionName is optional and defaults to null. writeToParcel and the creator
 * must keep the same field order: actionName, actionId, campaignName, campaignId.
 */
package cz.garrimex.sazkabet.pushes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tracking.TrackingPayload

@JsonClass(generateAdapter = true)
data class DorsalinAttributes(
    @Json(name = "action_name") override val actionName: String? = null,
    @Json(name = "action_id") override val actionId: String,
    @Json(name = "campaign_name") override val campaignName: String,
    @Json(name = "campaign_id") override val campaignId: String
) : Parcelable, TrackingPayload {
    override fun describeContents() = 0

    /**
     * actionName may be null, and writeString records that so readString gives null back for it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.actionName)
        dest.writeString(this.actionId)
        dest.writeString(this.campaignName)
        dest.writeString(this.campaignId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DorsalinAttributes> = DorsalinAttributesCreator()
    }

    class DorsalinAttributesCreator : Parcelable.Creator<DorsalinAttributes> {

        /**
         * The three required reads use !!, so a parcel holding null in any of those slots throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel) = DorsalinAttributes(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DorsalinAttributes?> = arrayOfNulls(size)
    }
}
