/*
 * Callback for an auth event, given the FragmentActivity it concerns.
 */
package mivorio.auth.prompt

import androidx.fragment.app.FragmentActivity

interface AuthEventListener {

    fun onAuthEvent(activity: FragmentActivity)
}
