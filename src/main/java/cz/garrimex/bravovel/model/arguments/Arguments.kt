package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.dto.AuthKey

/**
 * Every consent-service call carries auth keys; the player's uid is the value of the "uid" key.
 */
interface Arguments {
    val authKeys: List<AuthKey>

    val uid: String?
        get() = authKeys.firstOrNull { it.key == AuthKey.UID }?.value
}
