package severity

/**
 * The player API declined the bet (the slip answered with a declined status and no error ids).
 */
class BetDeclinedException : Exception("Bet declined")
