/*
 * Holds the base URL and brand that the maintenance client uses.
 */
package maintenance2

import app.brand.GarrimexBrand

data class MaintenanceConfiguration(
    val baseUrl: String,
    val application: GarrimexBrand,
)
