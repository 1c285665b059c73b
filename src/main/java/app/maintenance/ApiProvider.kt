/*
 * Builds the maintenance repository against the gateway's scapi URL for the GARRIMEX_BET brand.
 * Its request headers are supplied by a lambda that yields the gateway subscription key plus the
 * gateway's user-agent entries.
 */
package app.maintenance

import android.content.Context
import app.brand.GarrimexBrand
import app.gateway.ApiGatewayConfiguration
import maintenance.MaintenanceRepository
import maintenance.RepositoryFactory
import maintenance2.MaintenanceConfiguration

interface ApiProvider {

    companion object {
        fun createRepository(
            context: Context,
            apiGatewayConfiguration: ApiGatewayConfiguration
        ): MaintenanceRepository {
            return RepositoryFactory(
                MaintenanceConfiguration(
                    baseUrl = apiGatewayConfiguration.apiUrl("scapi"),
                    application = GarrimexBrand.GARRIMEX_BET
                ),
                requestHeaders = {
                    buildMap {
                        put("Ocp-Apim-Subscription-Key", apiGatewayConfiguration.subscriptionKey)
                        // This runs after the key is put, so a user-agent entry with the same name
                        // would replace the key.
                        putAll(apiGatewayConfiguration.userAgents)
                    }
                },
                context
            ).build()
        }
    }
}
