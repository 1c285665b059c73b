/*
 * Pairs a lazy list's first visible item index with its scroll offset.
 */
package app.velderio.shared

data class ScrollPayload(val firstVisibleIndex: Int, val firstVisibleOffset: Int)
