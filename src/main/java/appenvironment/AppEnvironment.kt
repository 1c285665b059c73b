package appenvironment

/**
 * The backend environment the app runs against; the build knows only production.
 */
enum class AppEnvironment {
    PROD,
}

/**
 * The authorities of the device-token providers that share one trusted-device token, tried in
 * this order. Only this app's own provider is known here.
 */
fun authorities(environment: AppEnvironment): List<String> = when (environment) {
    AppEnvironment.PROD -> listOf("cz.garrimex.sazkabet.lansaro.provider")
}

/**
 * The packages that may read and write this app's device token. Only this app itself is known
 * here.
 */
fun allowedPackages(environment: AppEnvironment): Set<String> = when (environment) {
    AppEnvironment.PROD -> setOf("cz.garrimex.sazkabet")
}
