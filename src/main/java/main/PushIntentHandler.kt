/*
 * Reads a push payload from an incoming intent's extras and, when one is found, navigates to the
 * payload's URL and then passes its attributes to the analytics tracker.
 */
package main

import analytics.AnalyticsTracker
import app.navigation3.navigateSafely
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import cz.garrimex.sazkabet.pushes.DorsalinPayload

class PushIntentHandler(private val navController: NavController, private val trackingExecutor: AnalyticsTracker) {

    companion object

    fun handlePushIntent(intent: Intent?) {
        val bundle = intent?.extras
        val pushPayload = if (intent != null && bundle != null) {
            bundle.getParcelable<DorsalinPayload>("ARG_DORSALIN_PAYLOAD")
        } else null

        // A null intent or missing extras leaves no payload, so nothing is navigated or tracked.
        pushPayload?.let {
            navController.navigateSafely(Uri.parse(it.url))
            trackingExecutor.identifyUser(it.attributes)
        }
    }
}
