/*
 * Custom market name with its selection flag, exposed to Java as isSelected().
 */
package eventitems

data class SelectableCustomMarket(val name: String, @get:JvmName("isSelected") val selected: Boolean)
