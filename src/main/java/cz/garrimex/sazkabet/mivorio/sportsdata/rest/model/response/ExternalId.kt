package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.ExternalIdProvider as ExternalProvider

/**
 * ExternalId represents information in EVENT entity on
 * how to identify event with other providers.
 *
 * @param id external provider id
 * @param provider provider label
 */
@JsonClass(generateAdapter = true)
data class ExternalId(
    @Json(name = "id") val id: String,
    @Json(name = "provider") val provider: ExternalProvider,
)
