/*
 * Function-typed handler that logs each received throwable through Timber at error level.
 */
package cz.garrimex.sazkabet.betting.jalvedor.ui.container

import android.util.Log
import timber.log.Timber

internal class LogErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.log(Log.ERROR, it)
    }
}
