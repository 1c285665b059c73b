package app.galnetix

import android.os.SystemClock
import java.math.BigDecimal

sealed class PriceChange(private val elapsedTime: Long = 0L) {

    data class Raising(private val elapsedTime: Long) : PriceChange()

    data class Lowering(private val elapsedTime: Long) : PriceChange()

    /**
     * No change in the price, or one of the compared values is missing.
     */
    data object NotChanged : PriceChange()

    val isChanged: Boolean
        get() = this is Raising || this is Lowering

    companion object {

        /**
         * Compares two prices and stamps a change with the elapsed realtime.
         *
         * @param newValue the new price
         * @param oldValue the previous price
         */
        fun fromComparison(newValue: BigDecimal?, oldValue: BigDecimal?): PriceChange {
            // The time is read once, before comparing; elapsedRealtime counts time since boot and
            // ignores wall-clock changes.
            val currentTime = SystemClock.elapsedRealtime()
            return when {
                // If either price is missing, the result is no change rather than a rise or a
                // fall.
                newValue == null || oldValue == null -> {
                    NotChanged
                }

                // These comparisons use compareTo, so scale is ignored: 1.50 against 1.5 gives
                // NotChanged.
                newValue > oldValue -> {
                    Raising(currentTime)
                }

                newValue < oldValue -> {
                    Lowering(currentTime)
                }

                else -> NotChanged
            }
        }
    }
}
