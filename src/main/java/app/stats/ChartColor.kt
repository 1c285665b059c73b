/*
 * Names the colour keys a chart can use, including wins and loses.
 */
package app.stats

enum class ChartColor {
    COLOR_1,
    COLOR_2,
    COLOR_3,
    COLOR_WINS,
    COLOR_LOSES,
}
