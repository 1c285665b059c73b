/*
 * Holds the required banner navigation argument and rebuilds it from either a Bundle or a
 * SavedStateHandle. Both factories first check that the "banner" key exists. They then check that
 * Banner is Parcelable or Serializable, and finally reject a null value. Each failure throws an
 * exception rather than returning a default.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.popupbanner

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.sazkabet.banner.models.Banner
import java.io.Serializable

data class PopupBannerDialogArgs(
    val banner: Banner
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PopupBannerDialogArgs {
            // This sets the Bundle's class loader to this class's loader, so the stored Banner's
            // class can be resolved when the value is read back.
            bundle.classLoader = PopupBannerDialogArgs::class.java.classLoader
            if (!bundle.containsKey("banner")) {
                throw IllegalArgumentException("Required argument \"banner\" is missing and does not have an android:defaultValue")
            }
            // This is a runtime reflection check on the Banner type, not on the stored value, so
            // it fails the same way for every call if Banner implements neither interface.
            if (!Parcelable::class.java.isAssignableFrom(Banner::class.java) &&
                !Serializable::class.java.isAssignableFrom(Banner::class.java)
            ) {
                throw UnsupportedOperationException(Banner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("UNCHECKED_CAST")
            val banner = bundle["banner"] as Banner? ?: throw IllegalArgumentException("Argument \"banner\" is marked as non-null but was passed a null value.")
            return PopupBannerDialogArgs(banner)
        }

        /**
         * This applies the same three checks in the same order, with no class loader step, and
         * reads the value through the handle's typed get.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PopupBannerDialogArgs {
            if (!savedStateHandle.contains("banner")) {
                throw IllegalArgumentException("Required argument \"banner\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Banner::class.java) &&
                !Serializable::class.java.isAssignableFrom(Banner::class.java)
            ) {
                throw UnsupportedOperationException(Banner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val banner = savedStateHandle.get<Banner?>("banner") ?: throw IllegalArgumentException("Argument \"banner\" is marked as non-null but was passed a null value")
            return PopupBannerDialogArgs(banner)
        }
    }
}
