/*
 * Mutable one-value box; CopyOnWriteList swaps its backing list through it.
 */
package app.collections2

class ValueHolder<T>(var value: T)
