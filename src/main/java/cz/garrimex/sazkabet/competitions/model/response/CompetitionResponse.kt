/*
 * Holds one competition decoded from JSON, with snake_case keys mapped to properties. Every field
 * is required except user_state, which may be null or absent.
 */
package cz.garrimex.sazkabet.competitions.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import status.LoginState
import status.ProductType

@JsonClass(generateAdapter = true)
data class CompetitionResponse(
  @Json(name = "category")
  val category: ProductType,
  @Json(name = "end_at")
  val endAt: LocalDate,
  @Json(name = "name")
  val name: String,
  @Json(name = "webview_slug")
  val webviewSlug: String,
  @Json(name = "user_state")
  val userState: LoginState?
)
