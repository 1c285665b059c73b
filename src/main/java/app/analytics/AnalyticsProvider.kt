/*
 * Lists the analytics backends an event can name as executors.
 */
package app.analytics

enum class AnalyticsProvider {
    ATI,
    FACEBOOK,
    ADFORM,
    DORSALIN,
    FIREBASE,
    SMARTLOOK,
    LOGGING,
    APPSFLYER,
    MHUB,
    UNKNOWN;
}
