/*
 * The two kinds of event media, parcelable so they travel within EventMedia instances.
 */
package cz.garrimex.sazkabet.velderio.events.detail.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class MediaType : Parcelable {
    MATCH_TRACKER,
    STREAM;
}
