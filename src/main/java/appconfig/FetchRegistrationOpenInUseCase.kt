/*
 * Tells where registration opens, logging any failure and falling back to OpenInType.WEBVIEW.
 */
package appconfig

import openin.OpenInType
import timber.log.Timber

class FetchRegistrationOpenInUseCase(
    private val remote: AppConfigRemoteDataSource,
) {
    suspend operator fun invoke(): OpenInType {
        return runCatching { remote.fetchRegistrationOpenIn().openIn }
            .onFailure { Timber.e(it) }
            .getOrElse { OpenInType.WEBVIEW }
    }
}
