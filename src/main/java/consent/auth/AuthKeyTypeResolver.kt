package consent.auth

import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.Purpose
import app.bravovel.defaultPurposes

// The device key is used as soon as any requested purpose is one of the default purposes.
fun resolveAuthKeyType(purposes: List<Purpose>, keyFromConfiguration: String): String {
    // An empty purpose list counts as having no default purpose, so the configured key is
    // returned.
    if (purposes.isEmpty() || purposes.none { defaultPurposes.contains(it) }) {
        return keyFromConfiguration
    } else {
        return AuthKeyType.DEVICE.key
    }
}
