/*
 * Gender category, with UNKNOWN as a value for cases outside MEN and WOMEN.
 */
package velderio.codes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Gender {
    MEN,
    WOMEN,
    UNKNOWN,
}
