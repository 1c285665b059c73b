package appenvironment

/**
 * The environment the app runs against; it picks the sister apps and authorities the trusted-device
 * token is shared with.
 */
enum class AppEnvironment {
    PROD,
}
