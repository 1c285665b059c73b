/*
 * Eight filter values; @Keep stops shrinkers from removing or renaming them.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model

import androidx.annotation.Keep

@Keep
enum class Filter {
  ALL, TODAY, UP_TO_1_HOUR, UP_TO_3_HOURS, UP_TO_6_HOURS, UP_TO_12_HOURS, TOMORROW, UP_TO_48_HOURS
}
