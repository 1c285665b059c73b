/*
 * JSON qualifier that selects StatusAdapter's single-letter "A"/"S" conversion; runtime retention
 * lets Moshi find it.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WebSockStatus
