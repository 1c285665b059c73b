package app.ui.list

import config.DefaultValues
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * Settings of the remote config.
 *
 * @property minimumFetchInterval Defines the maximum age of a cached value before it is considered
 * stale. The default is 12 hours.
 * @property fetchTimeout Specifies a timeout for the remote config fetch. The default is 5
 * seconds.
 * @property configDefaults The config defaults, or null for none.
 */
data class RemoteConfigConfiguration(
    val minimumFetchInterval: Duration = 12.hours,
    val fetchTimeout: Duration = 5.seconds,
    val configDefaults: Int? = DefaultValues.CONFIG_DEFAULTS,
)
