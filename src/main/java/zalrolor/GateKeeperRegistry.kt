/*
 * Keeps GateKeepers per app id, keyed by name in concurrent maps. setGateKeepers replaces an app's
 * whole set, and getGateKeepers returns a new list, or null for an unknown app.
 */
package zalrolor

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
  private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

  fun getGateKeepers(appId: String): List<GateKeeper>? {
    return gateKeepersByApp[appId]
      ?.entries
      ?.map { (_, value) -> value }
  }

  fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
    // associateBy keeps the last GateKeeper for a duplicate name, so earlier entries with that
    // name are dropped.
    gateKeepersByApp[appId] = gateKeeperList.associateBy { it.name }.let(::ConcurrentHashMap)
  }
}
