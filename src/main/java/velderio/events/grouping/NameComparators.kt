/*
 * Orders leagues by name with a Czech-locale collator, treating a missing name as empty.
 */
package velderio.events.grouping

import java.text.Collator
import league2.League
import locale.CzechLocale

object NameComparators {

    private val collator = Collator.getInstance(CzechLocale.czechLocale)
    
    val nameComparator: Comparator<League> = compareBy(collator) {
        it.leagueName.name ?: ""
    }
}
