package render2

/**
 * Enum representing different opacity modes.
 */
enum class OpacityMode {
    /**
     * Declaration order fixes ordinals, so reordering changes ordinal and compareTo results.
     */
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE
}
