/*
 * Loads a class by name as a KClass; any Exception yields null.
 */
@file:JvmName("ClassNameKt")

package app.util

fun String.getKotlinClassOrNull() = try {
    Class.forName(this).kotlin
}catch(x: Exception) {
    null
}
