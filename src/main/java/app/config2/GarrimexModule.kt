/*
 * Wires the app's network clients from string resources, SecretsProvider values and the API
 * gateway configuration. The HeadersProvider built here merges gateway user agents, the
 * subscription key and the stored player id. The player-data, auth-gateway and BravoVel clients
 * call it through lambdas, so headers are rebuilt for every request. One PriveVikProvider yields
 * both the PriveVik API and the signing SDK. The remote-config endpoint provider feeds the
 * geolocation repository, which goes with the SDK into the auth gateway.
 */
package app.config2

import android.content.Context
import app.auth.PriveVikService
import app.betting.gametype.GameType
import app.config.SecretsProvider
import app.di.StringIds
import app.environment.EnvironmentProvider
import app.gateway.ApiGatewayConfiguration
import app.geolocation.GeoLocationRepository
import app.geolocation.GeoLocationRepositoryFactory
import app.geolocation.GeolocationEndpointProvider
import app.panic.PanicButton
import app.panic.PanicButtonConfiguration
import app.panic.PanicButtonFactory
import app.panic.ClientApp as GarrimexApp
import app.privevik.PAConfiguration
import app.privevik.PriveVik
import app.privevik.PriveVikProvider
import app.bravovel.WebLinksConfiguration
import app.bravovel.BravoVel
import app.bravovel.BravoVelConfiguration
import app.bravovel.BravoVelFactory
import app.remoteconfig.RemoteConfig
import app.settings.DispatcherSet
import app.sso.HeaderProvider
import app.sso.LansaRo
import app.sso.LansaRoConfiguration
import app.sso.LansaRoFactory
import app.user.storage.UserRepository
import app.user3.UserConfiguration
import cz.garrimex.bravovel.model.App
import geolocation.RemoteConfigGeolocationEndpointProvider
import kotlinx.coroutines.runBlocking
import player.data.PlayerDataApi
import player.data.PlayerDataConfiguration
import lansaro.model.GameVerticalType
import trusteddevice.TrustedDeviceConfiguration

internal object GarrimexModule {

    /**
     * Uses the localized app title with the fixed app id and version, sports betting as the only
     * game type and the last flag set to false.
     */
    fun provideUserConfiguration(context: Context): UserConfiguration {
        return UserConfiguration(
            context.getString(StringIds.AppTitle),
            "cz.garrimex.sazkabet",
            "2.5.10_WEB",
            listOf(GameType.SPORTS_BETTING),
            false
        )
    }

    fun provideApiGatewayHeadersProviders(
        userDao: UserRepository,
        apiGatewayConfiguration: ApiGatewayConfiguration,
    ): HeadersProvider {
        // Each invoke builds a new map, so a user stored or removed since the last call changes
        // the next request's headers.
        return object : HeadersProvider {
            override fun invoke(): Map<String, String> {
                // Blocks the calling thread until the stored user is loaded
                val playerId = runBlocking { userDao.getUser()?.playerId }

                // Later puts win on duplicate keys, so the subscription key and player id replace
                // any same-named entries from userAgents.
                return buildMap {
                    putAll(apiGatewayConfiguration.userAgents)
                    put("Ocp-Apim-Subscription-Key", apiGatewayConfiguration.subscriptionKey)
                    // When no user is stored or it has no player id, the header is left out rather
                    // than sent empty.
                    playerId?.let { put("X-PLAYER-ID", it) }
                }
            }
        }
    }

    /**
     * The panic button gets a narrower header set than HeadersProvider: only the gateway user
     * agents as app headers, with the player id supplied separately.
     */
    fun providePanicButton(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        userDao: UserRepository,
        ): PanicButton {
        // The self-exclusion and scapi base URLs are both looked up in the gateway configuration
        // by service name.
        val configuration = PanicButtonConfiguration(
            app = GarrimexApp.BET,
            apiGatewaySubscriptionKey = apiGatewayConfiguration.subscriptionKey,
            selfExclusionBaseUrl = apiGatewayConfiguration.apiUrl("ElroRo"),
            scapiBaseUrl = apiGatewayConfiguration.apiUrl("scapi"),
        )
        // The account id is read again through runBlocking each time it is asked for. It is null
        // when no user is stored.
        return PanicButtonFactory(
            configuration,
            appHeadersProvider = { apiGatewayConfiguration.userAgents },
            playerIdProvider = ConfigurationModule.providePlayerIdProvider(userDao)
        ).create()
    }

    fun provideBiGeneralClient(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        headersProvider: HeadersProvider,
        ): PlayerDataApi {
        val configuration = PlayerDataConfiguration(
            baseUrl = apiGatewayConfiguration.apiUrl("BIGeneral")
        )
        // The lambda calls headersProvider on each request instead of capturing one map at
        // creation time.
        return PlayerDataApi(configuration) { headersProvider.invoke() }
    }

    /**
     * Delegates to the provider, so this API and the SDK from providePriveVikSDK share one
     * configuration when given the same provider.
     */
    fun providePriveVik(priveVikProvider: PriveVikProvider): PriveVik {
        return priveVikProvider.provideApi()
    }

    fun createPriveVikProvider(
        context: Context,
        secretsProvider: SecretsProvider
    ): PriveVikProvider {
        // The app secret, master public key and app key all come from SecretsProvider, and the
        // instance id is the app's package name.
        val configuration = PAConfiguration(
            instanceId = context.packageName,
            serverUrl = context.getString(StringIds.AppVersionName),
            appSecret = secretsProvider.providePAAppSecret(),
            masterPublicKey = secretsProvider.providePAMasterPublicKey(),
            appKey = secretsProvider.providePAAppKey()
        )
        return PriveVikProvider(context, configuration)
    }

    fun providePriveVikSDK(priveVikProvider: PriveVikProvider): PriveVikService {
        return priveVikProvider.getPriveVikSdk()
    }

    fun provideGeoLocationRepository(endpointProvider: GeolocationEndpointProvider): GeoLocationRepository {
        // The provider is asked on each lookup, so each lookup reads the endpoint anew.
        return GeoLocationRepositoryFactory(endpointProvider).createRepository()
    }

    /**
     * Reads the geolocation endpoint from remote config and passes the given dispatchers along.
     */
    fun provideRemoteEndpointProvider(
        remoteConfig: RemoteConfig,
        dispatchersProvider: DispatcherSet
    ): GeolocationEndpointProvider {
        return RemoteConfigGeolocationEndpointProvider(remoteConfig, dispatchersProvider)
    }

    fun provideAuthGateway(
        context: Context,
        priveVikSDK: PriveVikService,
        geoLocationRepository: GeoLocationRepository,
        headersProvider: HeadersProvider
    ): LansaRo {
        // The secured and unsecured server URLs come from string resources, trusted-device setup
        // uses the current environment, and sports betting is the only game vertical.
        val configuration = LansaRoConfiguration(
                context.getString(StringIds.AppSecuredServerUrl),
                context.getString(StringIds.AppUnsecuredServerUrl),
                TrustedDeviceConfiguration(context, EnvironmentProvider.getEnvironment()),
                gameVerticalTypeList = listOf(GameVerticalType.SPORTS_BETTING)
        )
        return LansaRoFactory(
            configuration,
            geoHeadersProvider = { headersProvider.invoke() },
            headerProvider = HeaderProvider { pin, biometryKey, method, urlPath, request -> priveVikSDK.signRequest(pin, biometryKey, method, urlPath, request) },
            geolocationRepository = geoLocationRepository
        ).create()
    }

    fun provideBravoVelConfig(
        context: Context,
        secretsProvider: SecretsProvider,
        apiGatewayConfiguration: ApiGatewayConfiguration,
    ): BravoVelConfiguration {
        // The consent base URL appends Api/v1/ to the gateway URL with no separator, so a gateway
        // URL ending in '/svc/' gives a result ending in '/svc/Api/v1/'.
        return BravoVelConfiguration(
            baseUrl = "${apiGatewayConfiguration.apiUrl("wecomasouhlasy")}Api/v1/",
            app = App.GARRIMEX_BET,
            sharedSecretKey = secretsProvider.provideBravoVelKey(),
            sharedSecretValue = secretsProvider.provideBravoVelValue(),
            webLinksConfiguration = WebLinksConfiguration(
                baseUrl = context.getString(StringIds.consentCentreUrl),
                statementUrl = context.getString(StringIds.consentStatementUrl),
                appId = "cz.garrimex.sazkabet",
                appVersion = "2.5.10_WEB",
            ),
        )
    }

    fun createBravoVel(
        context: Context,
        configuration: BravoVelConfiguration,
        headersProvider: HeadersProvider
    ): BravoVel {
        // As with the other clients here, headers come from the lambda on each call rather than
        // being fixed at creation.
        return BravoVelFactory(context, configuration) { headersProvider.invoke() }.create()
    }
}
