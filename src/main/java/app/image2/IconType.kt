package app.image2

/**
 * Represents the type of an icon.
 */
enum class IconType {
    /**
     * Solid icon type.
     */
    SOLID,

    /**
     * Outlined icon type.
     */
    OUTLINED
}
