/*
 * Holds a widget name with its Session, exposing player id and token; the extra constructor builds
 * that Session from nullable parts.
 */
package cz.garrimex.sazkabet.user.widget

data class WidgetSessionPayload(
    val widget: String,
    private val session: Session
) {
    constructor(widget: String, playerId: String? = null, sessionToken: String? = null) : this(widget, Session(playerId, sessionToken))

    val playerId = session.playerId
    val sessionToken = session.token
}
