/*
 * Contract for a component that tracks competitions: it is bound to a coroutine scope, refreshed,
 * expanded or collapsed, and reports each selection as an event.
 */
package app.competitions

import androidx.lifecycle.LiveData
import app.competitions2.Competition
import kotlinx.coroutines.CoroutineScope
import ui.event.Event

interface CompetitionsDelegate : CompetitionsHolder {
    fun getCompetitionItems(): LiveData<Event<Competition>>
    fun toggleExpanded()
    fun attach(scope: CoroutineScope)
    fun refresh()
    fun select(competition: Competition)
}
