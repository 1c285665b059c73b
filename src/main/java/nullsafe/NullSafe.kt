/*
 * ifAllNotNull and ifBothNotNull call transform with non-null, smart-cast arguments only when
 * every argument is present; otherwise they return null. The Boolean extensions map true to 1 and
 * false to 0.
 */
package nullsafe

inline fun<T1: Any, T2: Any, T3: Any, R: Any> ifAllNotNull(
    first: T1?,
    second: T2?,
    third: T3?,
    transform: (first: T1, second: T2, third: T3) -> R?
): R? {

    // A null result can mean a null argument or a transform that returned null, and the caller
    // cannot tell which.
    if (first != null && second != null && third != null)
        return transform(first, second, third)
    else {
        return null
    }
}

inline fun<T1: Any, T2: Any, R: Any> ifBothNotNull(
    first: T1?,
    second: T2?,
    transform: (first: T1, second: T2) -> R?
): R? {

    if (first != null && second != null)
        return transform(first, second)
    else {
        return null
    }
}

fun Boolean.booleanToInt(): Int {
    return if (this) 1 else 0
}

/** 1 for true, 0 for false: the form the tracking parameters send flags in. */
fun Boolean.toInt(): Int = if (this) 1 else 0
