/*
 * Supplies an AuthPrompt: each call returns a new NoOpAuthPrompt.
 */
package review.factory

import mivorio.auth.prompt.AuthPrompt
import mivorio.auth.prompt.NoOpAuthPrompt

object ReviewProcessFactory {
    fun createReviewProcess(): AuthPrompt = NoOpAuthPrompt()
}
