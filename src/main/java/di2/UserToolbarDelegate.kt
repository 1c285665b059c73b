/*
 * Lifecycle-aware streams the toolbar observes: item visibility config, username and balance.
 */
package di2

import androidx.lifecycle.LiveData
import java.math.BigDecimal

interface UserToolbarDelegate {
    val toolbarMenuConfig: LiveData<ToolbarMenuConfig>
    val username: LiveData<String>
    val balance: LiveData<BigDecimal>
}
