/*
 * Singleton list separator that equals only itself and always hashes to one constant.
 */
package app.ui.list

object DividerItem : ListEntry {
    override fun equals(other: Any?): Boolean = this === other || other is DividerItem

    override fun hashCode(): Int = -2101771094

    override fun toString(): String = "Divider"
}
