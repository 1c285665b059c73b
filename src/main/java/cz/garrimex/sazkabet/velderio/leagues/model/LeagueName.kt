/*
 * A parcelable league label: either a bare name or a name paired with a country, with every field
 * allowed to be null.
 */
package cz.garrimex.sazkabet.velderio.leagues.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed interface LeagueName : Parcelable {

    val name: String?

    @Keep
    @Parcelize
    data class NameAndCountry(
        override val name: String?,
        val country: String?,
    ) : LeagueName

    @Keep
    @Parcelize
    data class Name(override val name: String?) : LeagueName
}
