/*
 * Lets a screen expose its AppBarLayout to other code.
 */
package ui.base

import com.google.android.material.appbar.AppBarLayout

interface AppBarProvider {
    val appBarLayout: AppBarLayout
}
