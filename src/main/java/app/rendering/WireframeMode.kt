/*
 * Wireframe variants with a private string code readable only inside the enum.
 */
package app.rendering

enum class WireframeMode(private val code: String) {

  WIREFRAME(code = "wireframe"),
  BLUEPRINT(code = "blueprint"),
  ICON_BLUEPRINT(code = "icon_blueprint"),
  SIMPLIFIED_WIREFRAME("simplified_wireframe");

  companion object

}
