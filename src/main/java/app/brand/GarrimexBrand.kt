/*
 * Enumerates four brands, each paired with a string identifier in value.
 */
package app.brand

enum class GarrimexBrand(val value: String) {
    GARRIMEX_ONLINE("garrimex"),
    GARRIMEX_KLUB("sazkaklub"),
    GARRIMEX_HRY("sazkahry"),
    GARRIMEX_BET("sazkabet");
}
