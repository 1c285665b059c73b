package sportredirection

import cz.garrimex.sazkabet.velderio.sports.ui.redirection.SportDetailRedirectionDialog

/**
 * redirection.AppHeadersProvider casts its fragment component to this type to inject
 * SportDetailRedirectionDialog.
 */
interface SportRedirectionEntryPoint {
    fun injectSportDetailRedirectionDialog(dialog: SportDetailRedirectionDialog)
}
