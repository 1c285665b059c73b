/*
 * Builds side menu entries from remote config. Initialize launches a coroutine in the caller's
 * scope that fetches and activates the config, maps its side menu items to list entries and stores
 * them in a LiveData that getSideMenuConfig returns. Until that coroutine finishes, the LiveData
 * holds no value.
 */
package app.sidemenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.filter.ListItemType
import app.remoteconfig.RemoteConfig
import app.ui.list.DividerItem
import app.ui.list.Item
import app.ui.list.ListEntry
import coroutines.safeLaunch
import cz.garrimex.sazkabet.remoteconfig.model.response.SideMenuConfiguration
import kotlinx.coroutines.CoroutineScope

class SideMenuProviderImpl(private val remoteConfig: RemoteConfig): SideMenuProvider {

    private val sideMenuConfig = MutableLiveData<List<ListEntry>>()

    private fun mapItems(response: SideMenuConfiguration): List<ListEntry>{
        return response.items.map {
            when(it.type) {
                // A missing title, icon URL or deeplink becomes an empty string, so an item is
                // still built from incomplete config.
                ListItemType.ITEM -> Item(it.title.orEmpty(), it.iconUrl.orEmpty(), it.deeplink.orEmpty())
                ListItemType.DIVIDER -> DividerItem
            }
        }
    }

    override fun initialize(coroutineScope: CoroutineScope) {
        // The value is set directly rather than posted, and LiveData allows that only on the main
        // thread, so the scope must run there.
        coroutineScope.safeLaunch(execute = {
            remoteConfig.fetchAndActivate()
            sideMenuConfig.value = mapItems(remoteConfig.sideMenuConfiguration)
        })
    }

    override fun getSideMenuConfig(): LiveData<List<ListEntry>> = sideMenuConfig
}
