/*
 * Offers only two vertical alignments: top and vertically centered.
 */
package app.stats

enum class VerticalAlignment {
    TOP,
    CENTER_VERTICALLY
}
