/*
 * Immutable consent screen state; its defaults mean not loading, no error and logged out.
 */
package consent

import cz.garrimex.bravovel.model.Purpose

data class CookiesState(
        val isLoading: Boolean = false,
        val error: Purpose? = null,
        val loggedIn: Boolean = false
)
