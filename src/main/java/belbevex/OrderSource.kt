package belbevex

/**
 * Tells whether a sport order entry was added automatically or manually.
 */
internal enum class OrderSource {
    AUTO,
    MANUAL,
    ;
}
