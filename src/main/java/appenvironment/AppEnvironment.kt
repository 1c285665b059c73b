package appenvironment

/**
 * The backend environment the app talks to; it picks which trusted-device providers are addressed.
 */
enum class AppEnvironment {
    PROD
}

/** Content-provider authorities that hold the trusted-device token in this environment. */
fun authorities(environment: AppEnvironment): List<String> = when (environment) {
    AppEnvironment.PROD -> listOf("cz.garrimex.sazkabet.lansaro.provider")
}

/** Packages allowed to read and write the trusted-device token in this environment. */
fun allowedPackages(environment: AppEnvironment): List<String> = when (environment) {
    AppEnvironment.PROD -> listOf("cz.garrimex.sazkabet")
}
