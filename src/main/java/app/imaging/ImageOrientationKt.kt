/*
 * Answers orientation questions from EXIF rotation and checks which MIME types each
 * OrientationPolicy lets through.
 */
package app.imaging

private val SupportedMimeTypes = setOf(
    "image/jpeg",
    "image/webp",
    "image/heic",
    "image/heif",
)

internal fun ExifInfo.isRotated(): Boolean = rotation > 0

internal fun ExifInfo.isSwapped(): Boolean = rotation == 90 || rotation == 270

/**
 * Only RESPECT_PERFORMANCE checks the MIME type, and a null type counts as unsupported.
 */
internal fun OrientationPolicy.supportsMimeType(mimeType: String?): Boolean = when (this) {
    OrientationPolicy.RESPECT_PERFORMANCE -> mimeType != null && mimeType in SupportedMimeTypes
    OrientationPolicy.RESPECT_ALL -> true
    OrientationPolicy.IGNORE -> false
}
