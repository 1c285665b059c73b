/*
 * Contract for components that can reload; reloadChildFragments calls it on each matching child
 * fragment.
 */
package app.viewstate

interface Reloadable {
    fun reload()
}
