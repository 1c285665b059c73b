package app.navigation3

import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.navigation.NavController

class PopAllInstancesCallBack(
    private val navController: NavController,
    scope: CoroutineScope,
    isEnabledFlow: Flow<Boolean>
) : OnBackPressedCallback(true) {

    /**
     * The enabled state follows isEnabledFlow for as long as scope stays active.
     */
    init {
        scope.launch {
            isEnabledFlow.collect { isEnabled = it }
        }
    }

    override fun handleOnBackPressed() {
        // When currentDestination is null, this falls back to a single checked pop.
        navController.currentDestination?.let {
            navController.popBackStackTo(it.id, true)
        } ?: navController.popBackStackOrFail()

    }
}
