/*
 * Tells whether net loss is displayed, logging any fetch or parse failure and returning false.
 */
package appconfig

import timber.log.Timber

class FetchNetLossDisplayedUseCase(
    private val remote: AppConfigRemoteDataSource,
) {
    suspend operator fun invoke(): Boolean {
        return runCatching { remote.fetchNetLossDisplay().display }
            .onFailure { Timber.e(it) }
            .getOrElse { false }
    }
}
