/*
 * Three alignment options for a cell; ScoreboardItem uses CENTER when none is given.
 */
package event2

enum class Gravity {
	START,
	CENTER,
	END
}
