package app.viewmodel

import androidx.lifecycle.SavedStateHandle

/**
 * The PDF viewer's argument: the address of the document, passed as "url".
 */
data class MessageViewModelArgs(val eventId: String) {

    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageViewModelArgs =
            MessageViewModelArgs(requireNotNull(savedStateHandle.get<String>("url")) { "Required argument \"url\" is missing" })
    }
}
