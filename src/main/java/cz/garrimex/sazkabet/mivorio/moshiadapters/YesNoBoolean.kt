/*
 * Moshi qualifier that selects YesNoBooleanAdapter, which reads "Y" and "N" strings as Boolean.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@JsonQualifier
@Retention(RUNTIME)
annotation class YesNoBoolean
