package app.a11y.checks

/**
 * Helper shared by all view tree walkers; the walkers keep one instance and call nothing on it.
 */
class ViewHelper
