/*
 * Final subclass of ArrayEquality that adds no members of its own.
 */
package app.util.arrays

internal class DefaultArrayEquality : ArrayEquality()
