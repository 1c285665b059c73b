/*
 * Supplies side menu entries as LiveData, with initialize taking the coroutine scope to load them
 * in.
 */
package app.sidemenu

import androidx.lifecycle.LiveData
import app.ui.list.ListEntry
import kotlinx.coroutines.CoroutineScope

interface SideMenuProvider {

    fun getSideMenuConfig(): LiveData<List<ListEntry>>

    fun initialize(coroutineScope: CoroutineScope)
}
