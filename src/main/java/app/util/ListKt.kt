/*
 * Adds an element or a whole list only when it is non-null.
 */
package app.util

fun <E> MutableList<E>.addIfNotNull(element: E?) {
    if(element != null) add(element)
}

fun <E> MutableList<E>.addAllIfNotNull(list: List<E>?) {
    if(list != null) addAll(list)
}
