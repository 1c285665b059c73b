/*
 * Ties a fragment to a PopAfterLogoutDelegate so that each logout event seen during the view
 * lifecycle pops navigation back to a fixed destination.
 */
package app.panicbutton3

import androidx.navigation.fragment.findNavController
import app.user3.LeagueMenuIds
import composeui.BaseComposeFragment
import ui.event.EventObserver

context(BaseComposeFragment)
fun bindPopAfterLogout(delegate: PopAfterLogoutDelegate) {
    delegate.popAfterLogoutEvents.observe(viewLifecycleOwner, EventObserver { popBackStackOnLogout(it) })
}

private fun BaseComposeFragment.popBackStackOnLogout(unit: Unit) {
    // Passing true makes the pop inclusive, so that destination is removed too.
    findNavController().popBackStack(
        LeagueMenuIds.popAfterLogoutDestination,
        true
    )
}
