/*
 * Reduces a reflective type, such as a parameterized List<String>, to its raw class.
 */
package app.json

import com.squareup.moshi.Types
import java.lang.reflect.Type

fun Type.rawType(): Class<*> = Types.getRawType(this)
