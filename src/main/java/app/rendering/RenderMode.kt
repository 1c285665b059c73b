/*
 * Rendering modes with public string codes; the empty companion permits extension functions.
 */
package app.rendering

enum class RenderMode(val code: String) {
  NO_RENDERING("no_rendering"),
  NATIVE("native"),
  WIREFRAME("wireframe"),
  ;

  companion object
}
