/*
 * Lists the stream kinds a query can ask for, and VIDEO is the only value.
 */
package app.galnetix

enum class StreamKind {
    VIDEO,
}
