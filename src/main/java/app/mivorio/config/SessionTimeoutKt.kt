/*
 * Declares a top-level two-minute Duration named sessionTimeout.
 */
package app.mivorio.config

import kotlin.time.Duration.Companion.minutes

val sessionTimeout = 2.minutes
