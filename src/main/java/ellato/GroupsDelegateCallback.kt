package ellato

import app.groupstate.PrematchAndLiveState

/***
 * Callback for handling events in groups delegates.
 */
interface GroupsDelegateCallback : SportsFilterViewModel<PrematchAndLiveState> {
    /**
     * Receives the chosen name as a plain string.
     */
    fun onNameSelected(name: String)
}
