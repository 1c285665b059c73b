package sport.redirection

/**
 * Sport data used to trigger navigation to the sport
 * @param sportId - the sportId passed when navigating to the dialog
 * @param sportName - the sportName if retrieved, if the operation fails it is null
 */
data class SportDataNavigation(val sportId: String, val sportName: String? = null)
