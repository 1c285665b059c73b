/*
 * Declares a single accessor through which callers obtain the Component.
 */
package app.config2

interface ComponentProvider {
    fun getComponent(): Component
}
