// Stand-in for the configuration and builder classes of the PIN/biometric SDK the app names
// io.getlime.security.privevik (not served here), written from its caller (app.privevik.PriveVikProvider):
// the server settings, the client settings, and the SDK instance built from them. Nothing is sent.
package io.getlime.security.privevik.sdk

import android.content.Context

class PriveVikConfiguration private constructor(
    val instanceId: String,
    val baseEndpointUrl: String,
    val appKey: String,
    val appSecret: String,
    val masterServerPublicKey: String,
) {
    class Builder(
        private val instanceId: String,
        private val baseEndpointUrl: String,
        private val appKey: String,
        private val appSecret: String,
        private val masterServerPublicKey: String,
    ) {
        fun build() = PriveVikConfiguration(instanceId, baseEndpointUrl, appKey, appSecret, masterServerPublicKey)
    }
}

class PriveVikClientConfiguration private constructor() {
    class Builder {
        fun build() = PriveVikClientConfiguration()
    }
}

class PriveVikSDK private constructor(
    val context: Context,
    val configuration: PriveVikConfiguration,
    val clientConfiguration: PriveVikClientConfiguration,
) {
    class Builder(private val configuration: PriveVikConfiguration) {
        private var clientConfiguration = PriveVikClientConfiguration.Builder().build()

        fun clientConfiguration(configuration: PriveVikClientConfiguration): Builder {
            clientConfiguration = configuration
            return this
        }

        fun build(context: Context) = PriveVikSDK(context, configuration, clientConfiguration)
    }
}
