/*
 * Declares one top-level kotlin.time Duration of two minutes, as a public val.
 */
package cz.garrimex.sazkabet.velderio.events.detail

import kotlin.time.Duration.Companion.minutes

val refreshInterval = 2.minutes
