package cz.garrimex.sazkabet.main.components.sidenavigation

import android.content.Context
import android.util.AttributeSet

import androidx.activity.BackEventCompat

import com.google.android.material.navigation.NavigationView

/**
 * Version of [NavigationView] that opts out of the predictive back gesture
 * by ignoring the back progress callbacks.
 */
@Suppress("MissingSuperCall")
class NonPredictiveBackNavigationView(
    context: Context,
    attrs: AttributeSet?
) : NavigationView(context, attrs) {

    /**
     * Empty on purpose: the superclass implementation never runs, hence the MissingSuperCall
     * suppression.
     */
    override fun cancelBackProgress() {
        // No-op
    }

    override fun startBackProgress(backEvent: BackEventCompat) {
        // No-op
    }

    override fun updateBackProgress(backEvent: BackEventCompat) {
        // No-op
    }
}
