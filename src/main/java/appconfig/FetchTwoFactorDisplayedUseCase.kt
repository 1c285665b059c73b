/*
 * Tells whether two-factor is displayed, logging any fetch or parse failure and returning false.
 */
package appconfig

import timber.log.Timber

class FetchTwoFactorDisplayedUseCase(
    private val remote: AppConfigRemoteDataSource,
) {
    suspend operator fun invoke(): Boolean {
        return runCatching { remote.fetchTwoFactorDisplay().display }
            .onFailure { Timber.e(it) }
            .getOrElse { false }
    }
}
