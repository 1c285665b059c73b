/*
 * Joins the codes with commas, so [MATCH, TOURNAMENT] gives "MTCH,TNMT" and a null list gives
 * null.
 */
package app.galnetix

fun List<EventType>?.joinEventTypes(): String? {
    return this?.joinToString(",") { it.toQueryValue().toString() }
}
