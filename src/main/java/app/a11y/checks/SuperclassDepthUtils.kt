package app.a11y.checks

import kotlin.reflect.KClass

/**
 * Returns how many superclass hops [this] class is above [clazz], or null if it is not in the superclass chain of [clazz].
 */
internal fun KClass<*>.findSuperclassDepth(clazz: KClass<*>): Int? {
    var current: Class<*>? = clazz.java
    var depth = 0

    // Walk up the superclass chain until we find a match or run out of superclasses
    while (current != null) {
        // TextView::class.findSuperclassDepth(Button::class) gives 1; the same class gives 0; an
        // interface gives null.
        if (current == this.java) return depth
        depth++
        current = current.superclass
    }

    return null
}
