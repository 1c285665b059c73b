/*
 * Sport filter chip whose label icon is built from sportName.
 */
package eventitems

data class SportChip(
    val sportId: String,
    val sportName: String,
    val rank: Int,
    val selected: Boolean
) {
    val label: OutlinedSportIcon = OutlinedSportIcon(sportName)
}
