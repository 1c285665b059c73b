/*
 * Lists the three horizontal alignments: left, center and right.
 */
package app.stats

enum class HorizontalAlignment {
    LEFT,
    CENTER,
    RIGHT
}
