/*
 * Creates share helpers and a default client config, giving both helpers the fixed version string
 * that the other modules also use.
 */
package app.config2

import share.BetShareHelper
import share.DefaultClientConfig
import share.SubjectShareHelper

object VersionedClientModule {

    fun createSessionConfig(): DefaultClientConfig {
        return DefaultClientConfig()
    }

    fun createVersionedConfig(): SubjectShareHelper {
        return SubjectShareHelper("2.5.10_WEB")
    }

    fun createClientConfig(): BetShareHelper {
        return BetShareHelper("2.5.10_WEB")
    }
}
