package app.event

data class EventMetadata @JvmOverloads constructor(
    val sessionId: String,
    val timestamp: Long,
    /**
     * A map containing additional custom keys.
     */
    val additionalCustomKeys: Map<String, String> = emptyMap()
)
