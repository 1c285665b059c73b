/*
 * Builds app-wide configuration objects through stateless factory functions that a dependency
 * graph can call. Secrets come from a SecretsProvider, endpoints from string resources looked up
 * through StringIds, and a few values are literals. provideAppConfiguration yields the gateway
 * configuration that the icon and banner mappers need, and those mappers go with an OkHttpClient
 * into createImageLoader. The object holds no state, so each call builds a new instance.
 */
package app.config2

import android.content.Context
import android.os.Build
import app.config.SecretsProvider
import app.gateway.ApiGatewayConfiguration
import app.panic.PlayerIdProvider
import app.image2.BannerData
import app.image2.IconRequest
import app.image2.IconUrlMapper
import app.image2.SportBannerUrlMapper
import app.mivorio.config.MivoRioConfiguration
import app.retention.CacheInterceptor
import app.retention.NotificationConfig
import app.retention.RetentionPeriod
import app.settings.BuildConfigWrapper
import app.topmatches.TopMatchesConfiguration
import app.user.storage.UserRepository
import app.di.StringIds
import app.competitions2.CompetitionsConfiguration
import coil.decode.GifDecoder
import coil.decode.SvgDecoder
import coil.ImageLoader
import coil.ComponentRegistry
import coil.disk.DiskCache
import cz.garrimex.sazkabet.secrets.NdkSecretsProvider
import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarConfiguration
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Provides application-wide configuration objects.
 */
object ConfigurationModule {

    /**
     * Provides the NDK-backed secrets provider.
     */
    fun createSecretsProvider(): SecretsProvider {
        return NdkSecretsProvider()
    }

    /**
     * Provides the app version name and code.
     */
    fun createBuildConfigInfo2(): BuildConfigWrapper {
        // These literals also appear in the User-Agent built in provideAppConfiguration, and the
        // version name appears in provideTrackingSdkConfig, so a version change has to touch every
        // place.
        return BuildConfigWrapper(
            versionName = "2.5.10_WEB",
            versionCode = 8923
        )
    }

    /**
     * Provides an HTTP interceptor whose collector keeps data for one hour
     * and shows no notification.
     */
    fun createCachedHttpClient(context: Context): Interceptor {
        val notificationConfig = NotificationConfig(
            context = context,
            showNotification = false,
            retentionPeriod = RetentionPeriod.ONE_HOUR
        )

        // Only the interceptor is returned; attaching it to an OkHttpClient is up to the caller.
        return CacheInterceptor.Builder(context)
            .withCollector(notificationConfig)
            .build()
    }

    /**
     * Provides the image loader with its decoders, resource mappers and disk cache.
     */
    fun createImageLoader(
        context: Context,
        okhttpClient: OkHttpClient,
        iconRemoteResourceMapper: IconUrlMapper,
        sportBannerRemoteResourceMapper: SportBannerUrlMapper
    ): ImageLoader {
        // The given client performs every network fetch, including the URLs produced by the two
        // mappers.
        return ImageLoader.Builder(context)
            .okHttpClient { okhttpClient }
            .components(
                ComponentRegistry.Builder().apply {
                    // SVG decoding is registered only on API 28 and newer, so older devices get no
                    // SVG decoder from this registry.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(SvgDecoder.Factory())
                    }


                    // Add resource mappers
                    add(iconRemoteResourceMapper, IconRequest::class.java)
                    // Each mapper is registered for its input class, so the icon mapper handles
                    // only IconRequest data and the banner mapper only BannerData.
                    add(sportBannerRemoteResourceMapper, BannerData::class.java)

                    // The GIF decoder is added on every API level, after the mappers.
                    add(
                        GifDecoder.Factory()
                    )
                }.build()
            )
            .crossfade(false)
            .diskCache {
                // Coil calls this lambda lazily, so the cache is created when first needed rather
                // than when the loader is built.
                createImageCache(context = context)
            }
            .build()
    }

    /**
     * Creates the disk cache for images in the app cache directory.
     */
    private fun createImageCache(context: Context): DiskCache {
        // No maximum size is set, so the builder's default applies; the folder lives under
        // cacheDir, which the system may clear.
        return DiskCache.Builder()
            .directory(context.cacheDir.resolve("image_cache"))
            .build()
    }

    /**
     * Provides the competitions configuration from string resources.
     */
    fun provideLocalizedTexts(
        context: Context
    ): CompetitionsConfiguration {
        // Both strings are passed through as stored; nothing here substitutes one into the other.
        return CompetitionsConfiguration(
            baseUrl = context.getString(StringIds.tournamentUrlTemplate),
            linkApplication = context.getString(StringIds.tournamentReplaceToken)
        )
    }

    /**
     * Provides the player ID of the stored user, blocking on the database lookup.
     */
    fun providePlayerIdProvider(userDao: UserRepository): PlayerIdProvider =
        object : PlayerIdProvider {
            // The getter runs on every read, so each access blocks the calling thread until
            // getUser returns; no stored user or no player ID yields null.
            override val playerId: String? get() = runBlocking { userDao.getUser()?.playerId }
        }

    /**
     * Provides the configuration of the tracking SDKs.
     */
    fun provideTrackingSdkConfig(
        context: Context,
        appSecretsProvider: SecretsProvider
    ): app.tracking.config.TrackingConfiguration {
        // Each key is read from the secrets provider at call time, while appId, versionName and
        // the disabled debug flag are fixed literals.
        return app.tracking.config.TrackingConfiguration(
            appId = "cz.garrimex.sazkabet",
            versionName = "2.5.10_WEB",
            atiConfiguration = app.tracking.config.AtiConfiguration(
                siteId = appSecretsProvider.provideAtiSiteId()
            ),
            dorsalinConfiguration = app.tracking.config.DorsalinConfiguration(
                publicKey = appSecretsProvider.provideDorsalinPublicKey(),
                projectToken = appSecretsProvider.provideDorsalinProjectToken(),
                baseUrl = context.getString(StringIds.dorsalinBaseUrl)
            ),
            smartlookConfiguration = app.tracking.config.SmartlookConfiguration(
                projectKey = appSecretsProvider.provideSmartlookProjectKey()
            ),
            appsFlyerConfiguration = app.tracking.config.AppsFlyerConfiguration(
                devKey = appSecretsProvider.provideAppsFlyerDevKey(),
                debugEnabled = false
            )
        )
    }

    /**
     * Provides analytics configuration.
     */
    fun provideAnalyticsKey(
        context: Context
    ): TopMatchesConfiguration {
        // The result is a TopMatchesConfiguration whose only setting is a base URL from resources.
        return TopMatchesConfiguration(
            baseUrl = context.getString(StringIds.analyticsBaseUrl)
        )
    }

    /**
     * Provides Sportradar configuration.
     */
    fun provideSportradarConfig(
        context: Context,
    ) = SportRadarConfiguration(
        scheme = "https",
        authority = context.getString(StringIds.sportradarHost)
    )


    /**
     * Provides the MivoRio configuration from string resources.
     */
    fun provideFormLabels(
        context: Context
    ): MivoRioConfiguration {
        // Eleven resource lookups; a missing resource ID makes getString throw, so the call fails
        // instead of returning a partial configuration.
        return MivoRioConfiguration(
            restBaseUrl = context.getString(StringIds.restBaseUrl),
            webSocketBaseUrl = context.getString(StringIds.webSocketBaseUrl),
            webSocketOrigin = context.getString(StringIds.webSocketOrigin),
            webSocketProtocol = context.getString(StringIds.webSocketProtocol),
            authBaseUrl = context.getString(StringIds.authBaseUrl),
            playerBaseUrl = context.getString(StringIds.playerBaseUrl),
            sportServiceBaseUrl = context.getString(StringIds.sportServiceBaseUrl),
            cmsBaseUrl = context.getString(StringIds.cmsBaseUrl),
            middlewareBaseUrl = context.getString(StringIds.middlewareBaseUrl),
            performStreamsBaseUrl = context.getString(StringIds.performStreamsBaseUrl),
            performOrigin = context.getString(StringIds.performOrigin)
        )
    }

    /**
     * Provides mapper for converting icon requests to URLs.
     */
    fun provideIconMapper(
        configuration: ApiGatewayConfiguration
    ): IconUrlMapper {
        // The icon and banner mappers share one gateway service path and differ only in the
        // suffix, /icon here and /carousel below.
        return IconUrlMapper(
            baseUrl = configuration.apiUrl("mivorio/icon-service") + "/icon"
        )
    }

    /**
     * Provides mapper for converting banner data to URLs.
     */
    fun provideSportBannerMapper(
        configuration: ApiGatewayConfiguration
    ): SportBannerUrlMapper {
        return SportBannerUrlMapper(
            baseUrl = configuration.apiUrl("mivorio/icon-service") + "/carousel"
        )
    }


    /**
     * Provides the API gateway configuration.
     */
    fun provideAppConfiguration(
        context: Context,
        secretsProvider: SecretsProvider
    ): ApiGatewayConfiguration {
        // The User-Agent joins the version name, version code and the device SDK level read at
        // call time, so API 33 gives a value ending in -Android-33.
        return ApiGatewayConfiguration(
            environmentPath = context.getString(StringIds.environmentId),
            baseUrl = context.getString(StringIds.apiGatewayUrl),
            subscriptionKey = secretsProvider.provideApiGatewaySubscriptionKey(),
            userAgents = mapOf(
                "User-Agent" to "BetApp-2.5.10_WEB_8923-Android-${Build.VERSION.SDK_INT}",
                "x-User-Agent" to "android",
            ),
            referer = context.getString(StringIds.webUrlReferer),
        )
    }
}
