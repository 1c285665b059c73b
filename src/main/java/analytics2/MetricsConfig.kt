/*
 * Pairs a TypedMap of metric data with the Audience it targets; the audience defaults to PUBLIC.
 */
package analytics2

import json.typedmap.TypedMap

class MetricsConfig  {

    var internalMap: TypedMap = TypedMap()
        private set

    val audience: Audience

    @JvmOverloads
    constructor(type: Audience = Audience.PUBLIC) {
        this.audience = type
    }

    /**
     * The primary constructor first sets the audience and an empty map, then this replaces that
     * map with the caller's.
     */
    constructor(internalMap: TypedMap, type: Audience) : this(type) {
        this.internalMap = internalMap
    }

    enum class Audience(private val metricString: String) {
        INTERNAL_EVENT("Event"),
        INTERNAL_USER("User"),
        PUBLIC("")
    }
}
