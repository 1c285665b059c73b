package playerdetails

/**
 * Login succeeded but the player's details are not complete: the registration must be finished
 * with this player id and session token.
 */
class RegistrationException(
    val playerId: String,
    val sessionToken: String,
) : IllegalStateException("Registration of player $playerId is not complete")
