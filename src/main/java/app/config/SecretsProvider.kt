/*
 * Declares accessors that each return one configuration value as a non-null String, such as a
 * project token, public key, subscription key, app key or site ID.
 */
package app.config

interface SecretsProvider {

    fun provideDorsalinProjectToken(): String

    fun provideDorsalinPublicKey(): String

    fun provideSmartlookProjectKey(): String

    fun provideApiGatewaySubscriptionKey(): String

    fun provideAppsFlyerDevKey(): String

    fun providePAAppKey(): String

    fun providePAAppSecret(): String

    fun providePAMasterPublicKey(): String

    fun provideAtiSiteId(): String

    fun provideBravoVelKey(): String

    fun provideBravoVelValue(): String

}
