package analytics

/**
 * The kind of a custom tracking event; the ATI dispatcher picks its sender by it and Dorsalin and
 * Smartlook react only to LOGIN_SUCCESS.
 */
enum class TrackingEvent {
    GENERIC,
    PURCHASE,
    PROMOTION,
    SWITCH_PRODUCT,
    LOGIN_SUCCESS
}
