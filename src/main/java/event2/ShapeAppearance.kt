/*
 * Position of an item within a group of items: alone, first, last or in the middle.
 */
package event2

enum class ShapeAppearance {
	SINGLE, FIRST, LAST, MIDDLE
}
