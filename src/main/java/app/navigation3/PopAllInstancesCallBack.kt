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
        // When currentDestination is null, or is a tab's root with nothing under it, this falls
        // back to a single checked pop, which opens the graph's start once the stack is empty.
        navController.currentDestination?.takeIf { navController.previousBackStackEntry != null }?.let {
            navController.popBackStackTo(it.id, true)
        } ?: navController.popBackStackOrFail()

    }
}
