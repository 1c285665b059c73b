package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.dto.AuthKey

/**
 * Carries the purposes whose current consents are requested, together with the auth keys that
 * authorise the request.
 */
data class GetCurrentConsentsArguments(
    val purposes: List<Purpose>,
    override val authKeys: List<AuthKey>
) : Arguments
