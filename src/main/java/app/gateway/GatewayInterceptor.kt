package app.gateway

import Mm.D_2
import Mm.u_2
import Mm.w_2
import java.util.UUID

internal class GatewayInterceptor(
    private val subscriptionKey: String,
    private val userAgents: Map<String, String>,
    private val referer: String,
    private val playerIdProvider: AppInstance,
) : w_2 {
    override fun a(chain: w_2.a_2): D_2 {
        val playerId = playerIdProvider.playerId()
        val request = chain.q()
        val newRequest =
            request
                .i()
                .f(
                    buildMap<String, String> {
                        // Existing headers go in first, so the later puts replace any of the same
                        // name.
                        putAll(request.e())
                        put("Ocp-Apim-Subscription-Key", subscriptionKey)
                        // Entries in userAgents can replace the subscription key header.
                        putAll(userAgents)
                        // The first 24 characters of a fresh UUID, hyphens included, new for each
                        // request.
                        val uuid = UUID.randomUUID().toString().substring(0, 24)
                        put("X-BTMID", uuid)
                        put("referer", referer)
                        // The header is left out when there is no player id.
                        playerId?.let {
                            put("X-PLAYER-ID", playerId)
                        }
                    }.let(u_2.e::g),
                ).b()
        return chain.b(newRequest)
    }
}
