/*
 * Holds the shared under/over line values, 3.5 and 4.5, that the statistics sections are built
 * from.
 */
package statistics.match

val defaultLineValues: List<Double> = listOf(3.5, 4.5)
