/*
 * Wraps a single enabled flag as a plain class, without data-class equality.
 */
package cz.garrimex.sazkabet.settings.privevik

class EnableBiometryToggle(val enabled: Boolean)
