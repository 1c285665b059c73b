package appconfig

import openin.OpenInType
import timber.log.Timber

class FetchIdentityVerificationOpenInUseCase(
    private val remote: AppConfigRemoteDataSource,
) {
    /**
     * Where the identity verification opens; as with the registration, any failure is logged and
     * falls back to WEBVIEW.
     */
    suspend operator fun invoke(): OpenInType {
        return runCatching { remote.fetchIdentityVerificationOpenIn().openIn }
            .onFailure { Timber.e(it) }
            .getOrElse { OpenInType.WEBVIEW }
    }
}
