/*
 * Enumerates two data providers; Moshi reads them without a generated adapter.
 */
package dataprovider

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DataProvider {
    BETRADAR,
    PERFORM,

}
