package app.galnetix

/**
 * Describes which events are requested and the query parameters built for them.
 *
 * Three strategies are provided via the nested sealed hierarchy:
 *  - [Drilldown] – a single event by id with market, group and time filters
 *  - [EventIds] – several events by id
 *  - [Streams] – live events that have a video stream
 *  - [StartTime] – the events of every sport that start within a time range
 */
sealed interface EventSelection {

    /**
     * These defaults stay null, so each strategy overrides only the parameters it actually sets.
     */
    val ids: List<String>? get() = null

    val transformations: List<EventTransformation>?

    val marketSortsParam: String? get() = null
    val marketGroupTypesParam: String? get() = null
    val eventTypesParam: String?
    val startTimeParam: String? get() = null
    val eventIds: List<String>? get() = null
    val liveNow: Boolean?
    val streamKinds: List<String?>? get() = null

    /**
     * Fetches a single event by [id] and carries the filters used to
     * narrow the selected market, group, and time window.
     */
    data class Drilldown(
        val id: String,
        val marketSortsIncluded: List<String>? = null,
        val marketGroupTypesIncluded: List<String>? = null,
        val startTimeRange: StartTimeRange? = null,
        override val liveNow: Boolean? = null,
        val eventTypes: List<EventType>? = null,
        override val transformations: List<EventTransformation>? =
            listOf(EventTransformation.GROUPED_MARKETS),
    ) : EventSelection {
        /**
         * The single id is still exposed as a one-element list to fit the shared contract.
         */
        override val ids = listOf(id)
        /**
         * Both a null range and ALL give a null start-time parameter.
         */
        override val startTimeParam = startTimeRange.toQueryValue()
        /**
         * Lists are joined with commas, e.g. [a, b] becomes "a,b"; null stays null.
         */
        override val marketSortsParam = marketSortsIncluded?.joinToString(",")
        override val marketGroupTypesParam = marketGroupTypesIncluded?.joinToString(",")

        override val eventTypesParam = eventTypes.joinEventTypes()
    }

    /**
     * Fetches several events by their IDs.
     */
    data class EventIds(
        override val eventIds: List<String>,
        override val liveNow: Boolean? = null,
        val eventTypes: List<EventType>? = null,
        override val transformations: List<EventTransformation>? =
            listOf(EventTransformation.GROUPED_MARKETS),
    ) : EventSelection {
        override val eventTypesParam = eventTypes.joinEventTypes()
    }

    /**
     * Fetches the events of every sport that start within [startTimeRange].
     */
    data class StartTime(
        val startTimeRange: StartTimeRange,
        override val transformations: List<EventTransformation>? =
            listOf(EventTransformation.GROUPED_MARKETS),
    ) : EventSelection {
        override val startTimeParam = startTimeRange.toQueryValue()
        override val liveNow: Boolean? = null
        override val eventTypesParam: String? = null
    }

    /**
     * Fetches live matches and tournaments that have a video stream.
     */
    data object Streams : EventSelection {
        override val liveNow = true
        /**
         * For streams this is always "MTCH,TNMT".
         */
        override val eventTypesParam = listOf(EventType.MATCH, EventType.TOURNAMENT).joinEventTypes()
        /**
         * This yields ["VIDEO"]; the elements are nullable only because toQueryValue accepts a
         * null receiver.
         */
        override val streamKinds = listOf(StreamKind.VIDEO).map { it.toQueryValue() }
        /**
         * Streams requests no transformations, unlike the GROUPED_MARKETS default in the other
         * strategies.
         */
        override val transformations: List<EventTransformation>? = null
    }
}
