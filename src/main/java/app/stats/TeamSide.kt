package app.stats

/**
 * Two sides only; exhaustive when needs no else branch.
 */
internal enum class TeamSide {
  HOME,
  AWAY;
}
