package cz.garrimex.sazkabet.velderio.events.detail.media

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import cz.garrimex.sazkabet.velderio.events.detail.model.EventMedia

/** The arguments of DummyMediaFragment: the media it shows, under the key "media"; absent or null gives null. */
data class MediaArgs(
    val media: EventMedia?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaArgs {
            bundle.classLoader = MediaArgs::class.java.classLoader
            return MediaArgs(BundleCompat.getParcelable(bundle, "media", EventMedia::class.java))
        }
    }
}
