package app.table.transform

import app.betting.outcome2.Participants
import ralrorel.Transformation.OutcomeTransformation
import ralrorel.Transformation.OutcomeTransformation.PellaDex as PellaDexObject
import ralrorel.Transformation.OutcomeTransformation.NameToLabel as NameToLabelObject
import ralrorel.Transformation.OutcomeTransformation.RenameOutcome
import ralrorel.Transformation.OutcomeTransformation.TeamNameToGrid as TeamNameToGridObject

/**
 * Outcome transform factory. Only TeamNameToGrid uses the participants,
 * whose names become the home and away grid labels.
 */
object TeamSwapFactory {

    /**
     * The participants are used only by TeamNameToGridObject, and a null home or away name becomes
     * an empty label. The other transformations ignore them.
     */
    fun create(transformation: OutcomeTransformation, name: Participants): TableOperator =
        when(transformation){
            is PellaDexObject -> ResetCellsOperator()
            is RenameOutcome -> PrefixNameOperator(
                name = transformation.name
            )
            NameToLabelObject -> LabelCellsOperator()
            TeamNameToGridObject -> TeamSwapOperator(
                home = name.home ?: "",
                away = name.away ?: ""
            )
        }
}
