package panicbutton.model.response

import kotlinx.serialization.Serializable

/** App config switch of the panic button. */
@Serializable
data class PanicButtonShownResponse(val isShown: Boolean = false)
