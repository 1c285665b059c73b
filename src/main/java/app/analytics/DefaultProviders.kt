/*
 * Package-internal set of three providers: ATI, LOGGING and MHUB.
 */
package app.analytics

internal val defaultProviders = setOf(
    AnalyticsProvider.ATI,
    AnalyticsProvider.LOGGING,
    AnalyticsProvider.MHUB,
)
