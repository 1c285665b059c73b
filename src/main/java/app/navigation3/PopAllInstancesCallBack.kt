package app.navigation3

import androidx.activity.y_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import p3.J_2

class PopAllInstancesCallBack(
    private val navController: J_2,
    scope: CoroutineScope,
    isEnabledFlow: Flow<Boolean>
) : y_2(true) {

    /**
     * The enabled state follows isEnabledFlow for as long as scope stays active.
     */
    init {
        scope.launch {
            isEnabledFlow.collect { j(it) }
        }
    }

    override fun d() {
        // When t() returns null, this falls back to a single checked pop.
        navController.t()?.let {
            navController.popBackStackTo(it.x(), true)
        } ?: navController.popBackStackOrFail()

    }
}
