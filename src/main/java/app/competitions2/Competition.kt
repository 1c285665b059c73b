/*
 * Models one competitions-list entry: a Remote competition with category, slug, login state and
 * end date, or the singleton All.
 */
package app.competitions2

import status.LoginState
import status.ProductType
import java.time.LocalDate

sealed interface Competition {
    data class Remote(
        val name: String,
        val category: ProductType,
        val slug: String,
        val userState: LoginState,
        val endAt: LocalDate,
    ) : Competition

    data object All : Competition
}
