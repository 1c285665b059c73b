package app.analytics4

import android.content.Context
import android.os.Bundle
import kotlin.random.Random
import logging.ErrorMessageMapper

/**
 * GpsEventTracker class is used for sending custom gps events
 *
 * Enabled with a probability of 0,01% for all users
 *
 * @param context context from Activity or Application
 */
class GpsEventTracker(context: Context) {

    /**
     * Evaluated once when the class is first loaded, so every instance in the process shares one
     * sampling decision for its whole lifetime.
     */
    companion object {
        // chance of 0,01% for enabling gps tracking
        private val sampled = Random.nextDouble() <= 0.0001
    }

    private val analytics: ErrorMessageMapper = ErrorMessageMapper(context)

    /**
     * A null name is never a gps event, and the match is a case-sensitive substring.
     */
    private fun isGpsEvent(eventName: String?): Boolean {
        return eventName?.contains("gps") ?: false
    }

    /**
     * Send event
     *
     * @param [eventName] Name of event
     * @param [parameters] Event parameters from Bundle
     */
    fun logEvent(eventName: String?, parameters: Bundle?) {
        if (sampled && isGpsEvent(eventName)) {
            analytics.logEvent(eventName, parameters)
        }
    }
}
