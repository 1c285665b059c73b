/*
 * Builds the navigation directions from the event detail screen to a stream screen, carrying a
 * Stream and its StreamConfig. Callers get them only through the Factory's createToStream, which
 * returns the private action class as a plain NavDirections. Navigation then reads actionId and
 * arguments from that object. The arguments are packed into a new Bundle on every read, with the
 * storage form for each value chosen by a runtime class check. Equality and hashing depend only on
 * the two carried values.
 */
package cz.garrimex.sazkabet.velderio.events.detail

import android.os.Bundle
import android.os.Parcelable
import cz.garrimex.sazkabet.velderio.events.detail.media.stream.StreamConfig
import cz.garrimex.sazkabet.velderio.events.detail.model.Stream
import java.io.Serializable
import androidx.navigation.NavDirections
import resources.ViewIds

class EventDetailActions {

    companion object Factory {

        fun createToStream(stream: Stream, streamConfig: StreamConfig): NavDirections {
            return ActionEventDetailToStream(stream, streamConfig)
        }
    }

    private class ActionEventDetailToStream(private val stream: Stream, private val streamConfig: StreamConfig) : NavDirections {
        override val actionId: Int get() {
            return ViewIds.eventDetailToStream
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is made against the declared class, not the instance, so every call takes
            // the same branch. Parcelable is tested first, so a type that implements both
            // interfaces is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Stream::class.java)) {
                result.putParcelable("stream", stream as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Stream::class.java)) {
                result.putSerializable("stream", stream as Serializable)
            } else {
                // A type that implements neither interface fails only when the arguments are read,
                // not when the action is created.
                throw UnsupportedOperationException(Stream::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(StreamConfig::class.java)) {
                result.putParcelable("streamConfig", streamConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StreamConfig::class.java)) {
                result.putSerializable("streamConfig", streamConfig as Serializable)
            } else {
                throw UnsupportedOperationException(StreamConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A fresh Bundle is built on each access, so changing a returned Bundle never alters
            // the action.
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionEventDetailToStream) return false

            if (stream != other.stream) return false
            if (streamConfig != other.streamConfig) return false

            return true
        }

        /**
         * This combines the same two fields that equals compares, using a multiplier of 31. Equal
         * actions therefore always hash the same.
         */
        override fun hashCode(): Int {
            var result = stream.hashCode()
            result = 31 * result + streamConfig.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionEventDetailToStream(stream=$stream, streamConfig=$streamConfig)"
        }
    }
}
