/*
 * Parcelable contract for event-detail media, each exposing which MediaType it carries.
 */
package cz.garrimex.sazkabet.velderio.events.detail.model

import android.os.Parcelable

import androidx.annotation.Keep

@Keep
sealed interface EventMedia : Parcelable {
    val mediaType: MediaType
}
