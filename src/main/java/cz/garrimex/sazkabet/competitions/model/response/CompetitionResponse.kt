package cz.garrimex.sazkabet.competitions.model.response

import F9.g_2
import F9.i_2
import java.time.LocalDate
import status.LoginState
import status.ProductType

/**
 * Every field except userState is required; a missing or null user_state decodes to null.
 */
@i_2(generateAdapter = true)
data class CompetitionResponse(
  @g_2(name = "category")
  val category: ProductType,
  @g_2(name = "end_at")
  val endAt: LocalDate,
  @g_2(name = "name")
  val name: String,
  @g_2(name = "webview_slug")
  val webviewSlug: String,
  @g_2(name = "user_state")
  val userState: LoginState?
)
