/*
 * Polling interval for live event queries, thirty seconds, used by EventQuery.Live.
 */
package app.sport

import kotlin.time.Duration.Companion.seconds

val defaultPollPeriod = 30.seconds
