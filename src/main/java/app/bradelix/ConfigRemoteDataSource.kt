package app.bradelix

import app.response.requireBody

class ConfigRemoteDataSource(
    private val configService: ConfigService
) {

    // Any failure while fetching the config means no feedback prompt.
    suspend fun shouldShowFeedback(): Boolean {
        // runCatching also catches CancellationException, so a cancelled fetch yields false
        // instead of propagating.
        return runCatching {
            // A missing or null showFeedback also counts as false.
            configService
                .fetchConfig()
                .requireBody()
                .showFeedback == true
        }
            .getOrElse { false }
    }
}
