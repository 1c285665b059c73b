/*
 * Holds API gateway settings and builds per-API URLs from them.
 */
package app.gateway

data class ApiGatewayConfiguration(
    val baseUrl: String,
    val environmentPath: String,
    val subscriptionKey: String,
    val userAgents: Map<String, String>,
    val referer: String,
) {
    fun apiUrl(api: String): String {
        // An empty environmentPath adds no extra slash: baseUrl "b" and api "x" give "b/x/", and
        // with "dev" give "b/x/dev/".
        val environmentSegment = if (environmentPath.isNotEmpty()) "$environmentPath/" else environmentPath
        return "$baseUrl/$api/$environmentSegment"
    }
}
