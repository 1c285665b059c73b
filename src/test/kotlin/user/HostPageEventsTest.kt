package user

import app.hostpage.HostPageJsBridge
import app.hostpage.callback.HostPageJsCallback
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The account widget's page talks to the app through HostPageJsBridge.sendEvent: the page's state
 * and the pages it asks to open reach the widget's ViewModel; what the app can't read is dropped.
 */
class HostPageEventsTest {

    private val received = mutableListOf<String>()

    private val bridge = HostPageJsBridge(object : HostPageJsCallback {
        override fun onIdleState() { received += "idle" }
        override fun onCustomEvent(key: String?, customInfo: String?) { received += "open $key $customInfo" }
        override fun onReload() { received += "reload" }
    })

    @Test
    fun pageEventsReachTheWidget() {
        bridge.sendEvent("""{"eventName":"stateChange","eventData":{"state":"loading"}}""")
        bridge.sendEvent("""{"eventName":"stateChange","eventData":{"state":"idle"}}""")
        bridge.sendEvent("""{"eventName":"openPage","eventData":{"key":"RGLimits","customInfo":"daily","extra":1}}""")
        bridge.sendEvent("""{"eventName":"reload"}""")
        assertEquals(listOf("idle", "open RGLimits daily", "reload"), received)
    }

    @Test
    fun unreadableEventsAreDropped() {
        bridge.sendEvent("not json")
        bridge.sendEvent("""{"eventName":"somethingNew"}""")
        // A page to open whose data can't be read opens nothing.
        bridge.sendEvent("""{"eventName":"openPage","eventData":[1,2]}""")
        assertEquals(emptyList<String>(), received)
    }
}
