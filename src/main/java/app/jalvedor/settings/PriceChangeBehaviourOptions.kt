/*
 * Fixed order in which the settings state lists the price change behaviour options.
 */
package app.jalvedor.settings

import app.settings2.VisibilityScope

val behaviours = listOf(
    VisibilityScope.NONE,
    VisibilityScope.HIGHER,
    VisibilityScope.ALL
)
