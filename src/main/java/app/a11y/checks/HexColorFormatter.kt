/*
 * Formats a color as lowercase #rrggbb, dropping alpha: 0x80FF0000 gives #ff0000.
 */
package app.a11y.checks

fun Int.toHexString():String{
    return String.format("#%06x", this and 0xFFFFFF)
}
