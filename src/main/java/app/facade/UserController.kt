/*
 * Sets or clears the user id through the user API, wraps the session API in a
 * SessionUrlController, and reads its listener set once at construction.
 */
package app.facade

import com.smartlook.U_2
import com.smartlook.q_2
import java.net.URL

class UserController(
    private val userApi: q_2,
    sessionApi: U_2
) {

    fun clearUser() {
        userApi.c()
    }

    fun setUserId(value: String?) {
        userApi.h(value)
    }

    private val sessionController: SessionUrlController = SessionUrlController(sessionApi)

    internal interface UserUrlListener {
        fun onUrlChanged(url: URL)
    }

    private val urlListeners: Set<UserUrlListener> = userApi.g()

}
