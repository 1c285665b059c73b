package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.RemoteConsentStatus
import cz.garrimex.bravovel.model.dto.AuthKey

/**
 * Carries one purpose's new consent status for an app key. UNKNOWN yields booleanValue false, the
 * same as REVOKED.
 */
data class PutConsentArguments(
    val purpose: Purpose,
    val appKey: String,
    val status: RemoteConsentStatus,
    override val authKeys: List<AuthKey>
) : Arguments
