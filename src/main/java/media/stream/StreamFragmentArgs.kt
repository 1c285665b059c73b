/*
 * Carries the two required navigation arguments of the stream screen, a Stream and a StreamConfig,
 * and converts them to and from a Bundle or a SavedStateHandle. toBundle writes each value under
 * its own key, and fromBundle and fromSavedStateHandle read the same keys back to rebuild the
 * pair. The keys must match on both sides. When a value is missing or null, a read throws an
 * exception instead of falling back to a default.
 */
package media.stream

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.sazkabet.velderio.events.detail.model.Stream
import cz.garrimex.sazkabet.velderio.events.detail.media.stream.StreamConfig
import java.io.Serializable

/**
 * Implements NavArgs so the Navigation library can use it as an argument holder. Both fields are
 * non-null and have no default value.
 */
data class StreamFragmentArgs(
    val stream: Stream,
    val streamConfig: StreamConfig
) : NavArgs {
    /**
     * Builds a new Bundle on each call. The type checks test the declared classes, not the runtime
     * values, so the same branch is taken every time. For example, if Stream implements
     * Parcelable, it is stored with putParcelable under "stream", and Serializable is tried only
     * when Parcelable does not apply.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Stream::class.java)) {
            result.putParcelable("stream", this.stream as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Stream::class.java)) {
            result.putSerializable("stream", this.stream as Serializable)
        } else {
            // Reached only when the class implements neither interface. The Bundle built so far is
            // thrown away with the exception.
            throw UnsupportedOperationException(
                Stream::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // StreamConfig uses the same Parcelable-first order, under the key "streamConfig".
        if (Parcelable::class.java.isAssignableFrom(StreamConfig::class.java)) {
            result.putParcelable("streamConfig", this.streamConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StreamConfig::class.java)) {
            result.putSerializable("streamConfig", this.streamConfig as Serializable)
        } else {
            throw UnsupportedOperationException(
                StreamConfig::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StreamFragmentArgs {
            // Sets the class loader before any read, so the stored values can be rebuilt with
            // classes visible to this class's loader.
            bundle.classLoader = StreamFragmentArgs::class.java.classLoader
            val __stream : Stream?
            if (bundle.containsKey("stream")) {
                if (Parcelable::class.java.isAssignableFrom(Stream::class.java) ||
                    Serializable::class.java.isAssignableFrom(Stream::class.java)
                ) {
                    // Reads the raw value and casts it to a nullable Stream. A non-null value of
                    // another type stored under this key makes the cast throw ClassCastException.
                    __stream = bundle.get("stream") as Stream?
                } else {
                    throw UnsupportedOperationException(
                        Stream::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected like a missing key, only with a
                // different message, so the result never holds null.
                if (__stream == null) {
                    throw IllegalArgumentException("Argument \"stream\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stream\" is missing and does not have an android:defaultValue")
            }
            val __streamConfig : StreamConfig?
            if (bundle.containsKey("streamConfig")) {
                if (Parcelable::class.java.isAssignableFrom(StreamConfig::class.java) ||
                    Serializable::class.java.isAssignableFrom(StreamConfig::class.java)
                ) {
                    // Same read-and-cast as for the stream, under the "streamConfig" key.
                    __streamConfig = bundle.get("streamConfig") as StreamConfig?
                } else {
                    throw UnsupportedOperationException(
                        StreamConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__streamConfig == null) {
                    throw IllegalArgumentException("Argument \"streamConfig\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"streamConfig\" is missing and does not have an android:defaultValue")
            }
            // Both locals are known non-null after the checks above, so they can be passed to the
            // non-null constructor.
            return StreamFragmentArgs(__stream,__streamConfig)
        }
        /**
         * Follows the same rules and keys as fromBundle but reads from a SavedStateHandle. No
         * class loader is set on this path.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StreamFragmentArgs {
            val __stream : Stream?
            if (savedStateHandle.contains("stream")) {
                if (Parcelable::class.java.isAssignableFrom(Stream::class.java) ||
                    Serializable::class.java.isAssignableFrom(Stream::class.java)
                ) {
                    // The typed get takes Stream? from the declared type of the local, so no
                    // explicit cast is written here.
                    __stream = savedStateHandle["stream"]
                } else {
                    throw UnsupportedOperationException(
                        Stream::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // As in fromBundle, a null value under a present key throws instead of producing
                // an argument.
                if (__stream == null) {
                    throw IllegalArgumentException("Argument \"stream\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stream\" is missing and does not have an android:defaultValue")
            }
            val __streamConfig : StreamConfig?
            if (savedStateHandle.contains("streamConfig")) {
                if (Parcelable::class.java.isAssignableFrom(StreamConfig::class.java) ||
                    Serializable::class.java.isAssignableFrom(StreamConfig::class.java)
                ) {
                    __streamConfig = savedStateHandle["streamConfig"]
                } else {
                    throw UnsupportedOperationException(
                        StreamConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__streamConfig == null) {
                    throw IllegalArgumentException("Argument \"streamConfig\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"streamConfig\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both keys were present with non-null values.
            return StreamFragmentArgs(__stream,__streamConfig)
        }
    }
}
