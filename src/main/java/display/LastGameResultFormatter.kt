package display

import android.content.Context
import statistics.R
import velderio.codes.OutcomeResult

/**
 * The tile of one of the last games: a letter for the result on the result's colour.
 */
class LastGameResultFormatter(private val result: OutcomeResult) {

    fun getBackgroundColor(): Int = when (result.normalized()) {
        OutcomeResult.WIN -> R.color.last_game_win
        OutcomeResult.LOSS -> R.color.last_game_loss
        OutcomeResult.TIE -> R.color.last_game_tie
        else -> R.color.last_game_unknown
    }

    fun getIndicatorColor(): Int = R.color.last_game_text

    fun getText(context: Context): String = context.getString(
        when (result.normalized()) {
            OutcomeResult.WIN -> R.string.last_game_win
            OutcomeResult.LOSS -> R.string.last_game_loss
            OutcomeResult.TIE -> R.string.last_game_tie
            else -> R.string.last_game_unknown
        }
    )
}
