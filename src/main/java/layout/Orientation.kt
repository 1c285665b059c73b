/*
 * The two axes a row or column layout can run along; Horizontal makes width the main axis.
 */
package layout

enum class Orientation {
    Horizontal,
    Vertical,
}
