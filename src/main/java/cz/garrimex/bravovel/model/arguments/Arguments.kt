package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.dto.AuthKey

/**
 * What every consent-centre request carries: the auth keys sent in its header.
 */
interface Arguments {
    val authKeys: List<AuthKey>
}
