/*
 * Lists six quality steps, each holding its number from 160 to 1440.
 */
package app.quality

internal enum class QualityLevel(val value: Int) {
    QUALITY_160(value = 160),
    QUALITY_320(value = 320),
    QUALITY_480(value = 480),
    QUALITY_720(value = 720),
    QUALITY_1080(value = 1080),
    QUALITY_1440(value = 1440);
}
