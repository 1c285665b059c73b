/*
 * Maps each event kind to its short query code, and null maps to null.
 */
package app.galnetix

fun EventType?.toQueryValue(): String? {
    return when (this) {
        EventType.MATCH -> "MTCH"
        EventType.TOURNAMENT -> "TNMT"
        null -> null
    }
}
