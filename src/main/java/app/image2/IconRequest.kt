package app.image2

/**
 * Represents a request for an icon with specified attributes.
 *
 * @property iconName The name of the icon.
 * @property iconType The type of the icon, [IconType.SOLID] by default.
 */
interface IconRequest {
    /**
     * Used as the URL path segment. An empty name maps to an empty URL.
     */
    val iconName: String
    val iconType: IconType
        get() = IconType.SOLID
}
