/*
 * The contract for a LiveData badge count, which initBadgeController starts within a caller's
 * scope.
 */
package badge

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope

interface BadgeController {
    val badgeCount: LiveData<Int>
    fun initBadgeController(scope: CoroutineScope)
}
