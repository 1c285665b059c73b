/*
 * Dialog display states: a loading state, or the list of groups.
 */
package app.selectgroup

import alleto.SelectedGroup

sealed interface SelectGroupState {

    data object Progress : SelectGroupState {
    }

    data class Content(
        val combinatorGroups: List<SelectedGroup>,
    ) : SelectGroupState {
    }
}
