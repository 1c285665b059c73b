package appconfig

import navigation.NavigationTarget
import timber.log.Timber

class FetchRgLimitsNavigationUseCase(
    private val appConfigRemoteDataSource: AppConfigRemoteDataSource,
) {
    /**
     * Falls back to the web view when the configuration can't be fetched.
     */
    suspend operator fun invoke(): NavigationTarget {
        // Only Exception is caught here, so Errors propagate, unlike runCatching in the sibling
        // use cases.
        return try {
            appConfigRemoteDataSource.fetchRgLimitsNavigation()
        } catch (e: Exception) {
            Timber.e(e)
            NavigationTarget.WEB_VIEW
        }
    }
}
