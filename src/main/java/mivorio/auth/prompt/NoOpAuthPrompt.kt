/*
 * AuthPrompt that never reports a prompt as needed and shows nothing.
 */
package mivorio.auth.prompt

import androidx.fragment.app.FragmentActivity

internal class NoOpAuthPrompt : AuthPrompt {
    override fun showPrompt(activity: FragmentActivity) {}

    override suspend fun needsPrompt(): Boolean = false
}
