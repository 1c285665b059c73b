/*
 * Lists font variants that pair a regular or medium weight with an M or XS size.
 */
package app.stats

enum class FontVariant {
    REGULAR_M,
    MEDIUM_M,
    REGULAR_XS,
    MEDIUM_XS,
}
