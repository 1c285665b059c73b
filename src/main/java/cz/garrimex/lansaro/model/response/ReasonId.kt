/*
 * Enumerates reason identifiers, encoded and decoded by ReasonIdSerializer instead of default enum
 * naming.
 */
package cz.garrimex.lansaro.model.response

import kotlinx.serialization.Serializable
import serializer.ReasonIdSerializer

@Serializable(with = ReasonIdSerializer::class)
enum class ReasonId {
    RESTRICTED,
    UNKNOWN,
}
