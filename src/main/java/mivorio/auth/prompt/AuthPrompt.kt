/*
 * Asks, by a suspend call, whether to prompt, and shows the prompt in an activity.
 */
package mivorio.auth.prompt

import androidx.fragment.app.FragmentActivity

interface AuthPrompt {

    fun showPrompt(activity: FragmentActivity)

    suspend fun needsPrompt(): Boolean

}
