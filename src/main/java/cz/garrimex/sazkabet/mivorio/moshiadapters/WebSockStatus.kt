/*
 * Moshi qualifier that selects StatusAdapter's one-letter status methods; runtime retention lets
 * Moshi see it.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@JsonQualifier
@Retention(RUNTIME)
annotation class WebSockStatus
