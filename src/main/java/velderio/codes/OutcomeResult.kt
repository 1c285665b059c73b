/*
 * Outcome of a match for one side, with overtime variants kept separate in the enum.
 */
package velderio.codes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OutcomeResult {
    WIN, LOSS, TIE, WIN_OT, LOSS_OT, UNKNOWN;

    /**
     * Folds overtime results into plain ones, e.g. WIN_OT gives WIN, while TIE and UNKNOWN return
     * unchanged.
     */
    fun normalized() = when (this) {
        WIN_OT -> WIN
        LOSS_OT -> LOSS
        else -> this
    }
}
