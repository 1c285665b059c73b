/*
 * Empty open base class that ArrayEquality extends; it declares no members.
 */
package app.util.arrays

internal open class BaseArrays
