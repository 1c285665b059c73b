/*
 * Supplies the SecretsProvider values from native code. Each method is declared external and is
 * resolved through JNI in the library loaded as "keys". The companion's init block loads that
 * library when the class is initialized, so it is loaded before any instance method can run.
 */
package cz.garrimex.sazkabet.secrets

import app.config.SecretsProvider

class NdkSecretsProvider : SecretsProvider {

    external override fun provideApiGatewaySubscriptionKey(): String

    external override fun provideAppsFlyerDevKey(): String

    external override fun provideAtiSiteId(): String

    external override fun provideDorsalinProjectToken(): String

    external override fun provideDorsalinPublicKey(): String

    external override fun providePAAppKey(): String

    external override fun providePAAppSecret(): String

    external override fun providePAMasterPublicKey(): String

    external override fun provideBravoVelKey(): String

    external override fun provideBravoVelValue(): String

    external override fun provideSmartlookProjectKey(): String

    companion object {
        init {
            System.loadLibrary("keys")
        }
    }
}
