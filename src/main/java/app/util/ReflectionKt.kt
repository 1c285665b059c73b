package app.util

import kotlin.reflect.KClass

/**
 * Returns the field value from an object, throwing an Exception on failure.
 * When isPath is true, the fieldName is a dot-separated path of fields, each read from the previous one.
 *
 * Make sure to sanitize your input.
 */
fun <T> Any.getField(fieldName: String, isPath: Boolean = false): T? {
    // Each segment is read with the plain lookup below, so a missing segment still throws, but a
    // null value midway returns null.
    if(isPath) {
        val parts = fieldName.split('.')

        var target: Any = this

        for (part in parts) {
            target = (target.getField<Any>(part) ?: return null)
        }

        return target as T
    }

    // Walks up the superclasses so inherited private fields are found; a subclass field hides a
    // same-named parent field.
    var c: Class<*>? = javaClass
    while (c != null) {
        try {
            val field = c.getDeclaredField(fieldName)
            // Required to read private fields.
            field.isAccessible = true
            return field.get(this) as T?
        } catch (e: NoSuchFieldException) { }

        c = c.superclass
    }

    throw NoSuchFieldException("Property '${javaClass.simpleName}.$fieldName' not found")
}

/**
 * Invokes a method and returns its value.
 *
 * Method params are Pairs - first being the value, second being the class.
 */
fun <T> Any.invokeMethod(methodName: String, vararg paramsPairs: Pair<Any, KClass<*>>): T? {
    // getDeclaredMethod needs exact declared types; Int::class.java is primitive int, so it will
    // not match an Integer parameter.
    val paramTypes = paramsPairs.map { it.second.java }.toTypedArray()
    val args = paramsPairs.map { it.first }.toTypedArray()

    var c: Class<*>? = javaClass
    while (c != null) {
        try {
            val method = c.getDeclaredMethod(methodName, *paramTypes)
            method.isAccessible = true
            // Exceptions thrown by the target method arrive wrapped in InvocationTargetException.
            return method.invoke(this, *args) as T?
        } catch(x: NoSuchMethodException) { }

        c = c.superclass
    }

    throw NoSuchMethodException("Unable to invoke '${javaClass.simpleName}.$methodName(${paramTypes.joinToString(", ")})'")
}
