/*
 * Time windows a Filter can select, stored in parcels by constant name.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model

import androidx.annotation.Keep

@Keep
enum class FilterValue {
    TODAY,
    TOMORROW,
    UP_TO_1_HOUR,
    UP_TO_3_HOURS,
    UP_TO_6_HOURS,
    UP_TO_12_HOURS
}
