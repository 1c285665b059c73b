package app.betting.errors

import android.os.Bundle

/**
 * Implementers decide which bundle keys they read; this interface fixes none.
 */
interface StateRestorable {
    /**
     * Restores state of the object from the bundle
     */
    fun onRestoreState(bundle: Bundle)
}
