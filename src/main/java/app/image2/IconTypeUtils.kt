package app.image2

/**
 * Converts an [IconType] to a string representation.
 *
 * @receiver The icon type that will be converted to a string.
 * @return A string representation of the icon type.
 */
fun IconType.toTypeString(): String {
    // The lowercase value goes into the URL's type query parameter.
    return name()
}

/**
 * Returns the lowercase name of the [IconType].
 *
 * @receiver The icon type to retrieve the name from.
 * @return The name of the icon type.
 */
private fun IconType.name(): String {
    // This is the private extension, not the enum's uppercase name property.
    return when (this) {
        IconType.SOLID -> "solid"
        IconType.OUTLINED -> "outlined"
    }
}
