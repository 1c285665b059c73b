package cz.garrimex.sazkabet.competitions.model.response

import F9.h_2
import F9.m_2
import F9.s_2
import F9.v_2
import G9.c_2
import java.time.LocalDate
import status.LoginState
import status.ProductType

internal class CompetitionResponseJsonAdapter(moshi: v_2) : h_2<CompetitionResponse>() {
  /**
   * The order of these names must match the indices handled in the when block below.
   */
  private val options: m_2.b_2 = m_2.b_2.a("category", "end_at", "name",
      "webview_slug", "user_state")

  private val categoryAdapter: h_2<ProductType> = moshi.f(ProductType::class.java,
      emptySet(), "category")

  private val endAtAdapter: h_2<LocalDate> = moshi.f(LocalDate::class.java,
      emptySet(), "endAt")

  /**
   * This one adapter is shared by name and webview_slug.
   */
  private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(),
      "name")

  private val userStateAdapter: h_2<LoginState> = moshi.f(LoginState::class.java,
      emptySet(), "userState")

  override fun b(reader: m_2): CompetitionResponse {
    var category: ProductType? = null
    var endAt: LocalDate? = null
    var name: String? = null
    var webviewSlug: String? = null
    var userState: LoginState? = null
    reader.A()
    while (reader.e()) {
      // The result -1 means an unknown name, and its value is skipped.
      when (reader.u(options)) {
        // An explicit null for a required field throws here. An absent required field is caught
        // when the response is built below.
        0 -> category = categoryAdapter.b(reader) ?: throw c_2.w("category",
            "category", reader)
        1 -> endAt = endAtAdapter.b(reader) ?: throw c_2.w("endAt", "end_at",
            reader)
        2 -> name = stringAdapter.b(reader) ?: throw c_2.w("name", "name",
            reader)
        3 -> webviewSlug = stringAdapter.b(reader) ?: throw c_2.w("webviewSlug",
            "webview_slug", reader)
        // Null is allowed here; userState is the only optional field.
        4 -> userState = userStateAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.H()
          reader.X()
        }
      }
    }
    reader.G()
    return CompetitionResponse(
        category = category ?: throw c_2.o("category", "category", reader),
        endAt = endAt ?: throw c_2.o("endAt", "end_at", reader),
        name = name ?: throw c_2.o("name", "name", reader),
        webviewSlug = webviewSlug ?: throw c_2.o("webviewSlug", "webview_slug",
            reader),
        userState = userState
    )
  }

  override fun k(writer: s_2, value: CompetitionResponse?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.n("category")
    categoryAdapter.k(writer, value.category)
    writer.n("end_at")
    endAtAdapter.k(writer, value.endAt)
    writer.n("name")
    stringAdapter.k(writer, value.name)
    writer.n("webview_slug")
    stringAdapter.k(writer, value.webviewSlug)
    writer.n("user_state")
    userStateAdapter.k(writer, value.userState)
    writer.f()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("CompetitionResponse").append(')')
  }
}
