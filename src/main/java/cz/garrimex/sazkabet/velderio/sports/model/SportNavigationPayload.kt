/*
 * Carries a sport's id and name, plus the list filter that was active, as a Parcelable so they can
 * be passed to another screen. writeToParcel writes id, name and the filter's constant name, and
 * CREATOR reads them back in that same order, rebuilding the filter with valueOf.
 */
package cz.garrimex.sazkabet.velderio.sports.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.Filter
import app.sport.Sport

@Keep
data class SportNavigationPayload(
    val id: String,
    val name: String,
    val filter: Filter = Filter.ALL
): Parcelable {
    companion object {
        fun fromSport(sport: Sport, filter: Filter): SportNavigationPayload {
            return SportNavigationPayload(id = sport.id, name = sport.name, filter = filter)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SportNavigationPayload> = object : Parcelable.Creator<SportNavigationPayload> {
            // Reads must follow the order of writeToParcel exactly. A string that matches no
            // Filter constant makes valueOf throw.
            override fun createFromParcel(parcel: Parcel): SportNavigationPayload {
                return SportNavigationPayload(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Filter.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<SportNavigationPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // The filter is stored by constant name, so renaming a Filter constant breaks payloads
        // already parcelled under the old name.
        out.writeString(filter.name)
    }
}
