/*
 * Runtime-retained Moshi qualifier that lets an adapter method claim values annotated with it.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@JsonQualifier
@Retention(RUNTIME)
annotation class WebSockZonedDateTime
