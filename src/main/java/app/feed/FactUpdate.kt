/*
 * Wraps a fact's string value in an inline class, which is usually held as the bare String at
 * runtime.
 */
package app.feed

@JvmInline
value class FactUpdate(val value: String)
