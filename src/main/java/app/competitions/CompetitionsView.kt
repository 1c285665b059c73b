/*
 * Contract for a competitions screen that adds back and navigation events, dismissal, scope
 * attachment and sport navigation to the shared item stream.
 */
package app.competitions

import androidx.lifecycle.LiveData
import app.navigation.NavigationItem
import kotlinx.coroutines.CoroutineScope
import ui.event.Event

interface CompetitionsView : CompetitionsHolder {
    val backEvents: LiveData<Event<Unit>>
    val navigationEvents: LiveData<Event<NavigationItem.Target>>
    fun dismiss()
    fun attachScope(scope: CoroutineScope)
    fun openSportNavigation(sportNavigation: NavigationItem)
}
