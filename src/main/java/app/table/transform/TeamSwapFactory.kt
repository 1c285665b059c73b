package app.table.transform

import app.betting.outcome2.Participants
import ralrorel.Transformation.OutcomeTransformation
import ralrorel.Transformation.OutcomeTransformation.BetBuilder
import ralrorel.Transformation.OutcomeTransformation.NameToLabel
import ralrorel.Transformation.OutcomeTransformation.RenameOutcome
import ralrorel.Transformation.OutcomeTransformation.TeamNameToGrid

/**
 * Outcome transform factory. Only TeamNameToGrid uses the participants,
 * whose names become the home and away grid labels.
 */
object TeamSwapFactory {

    /**
     * The participants are used only by TeamNameToGrid, and a null home or away name becomes
     * an empty label. The other transformations ignore them.
     */
    fun create(transformation: OutcomeTransformation, name: Participants): TableOperator =
        when(transformation){
            is BetBuilder -> ResetCellsOperator()
            is RenameOutcome -> PrefixNameOperator(
                name = transformation.name
            )
            NameToLabel -> LabelCellsOperator()
            TeamNameToGrid -> TeamSwapOperator(
                home = name.home ?: "",
                away = name.away ?: ""
            )
        }
}
