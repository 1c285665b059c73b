/*
 * Supplies the app environment, which is always PROD here.
 */
package app.environment

import appenvironment.AppEnvironment

object EnvironmentProvider {
    fun getEnvironment(): AppEnvironment = AppEnvironment.PROD
}
