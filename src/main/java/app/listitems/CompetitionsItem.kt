package app.listitems

import app.competitions2.Competitions as CompetitionList

/**
 * Represents a section of the list displaying the competitions
 * */
data class CompetitionsItem(val competitions: CompetitionList) : ListItem {

    override val viewType: Int = 1

    override fun isSameKind(other: ListItem): Boolean {
        return other is CompetitionsItem
    }

    override fun isContentEqual(other: ListItem): Boolean {
        // Data class equality, so this relies on CompetitionList's own equals.
        return other == this
    }

}
