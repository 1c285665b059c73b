package config

import cz.garrimex.sazkabet.R

/**
 * The remote configuration's values before its first fetch: the app's defaults file.
 */
object DefaultValues {
    val CONFIG_DEFAULTS: Int? = R.xml.remote_config_defaults
}
