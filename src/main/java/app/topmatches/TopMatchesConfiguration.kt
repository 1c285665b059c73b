/*
 * Holds the base URL that the top-matches Retrofit client resolves its endpoint paths against.
 */
package app.topmatches

public data class TopMatchesConfiguration(public val baseUrl: String)
