/*
 * Collects window root views by reflection and orders them by owning Activity, then by a layer
 * rank from the window type; also detects windows that dim behind.
 */
package app.util

import android.view.View
import android.view.WindowManager

fun WindowManager.LayoutParams.getWindowLayerType(): Int {
    return when(type) {
        WindowManager.LayoutParams.TYPE_BASE_APPLICATION -> 0
        WindowManager.LayoutParams.TYPE_APPLICATION -> 1
        WindowManager.LayoutParams.TYPE_DRAWN_APPLICATION -> 3
        WindowManager.LayoutParams.TYPE_APPLICATION_PANEL -> 2
        else -> 3
    }
}

fun WindowManager.getAllViews(): List<View> {
    // Reads mGlobal, then its mRoots; a null gives an empty list, and a missing field throws.
    val views = this.getField<ArrayList<Any>>("mGlobal.mRoots", true) ?: return listOf()
    val rootViews = mutableListOf<View>()

    for(v in views) rootViews.addIfNotNull( v.getField<View>("mView") )

    // compareBy puts views with no Activity first; ties fall to the layer rank.
    rootViews.sortWith(compareBy<View>(
        { it.getActivity()?.hashCode() },
        { (it.layoutParams as WindowManager.LayoutParams).getWindowLayerType() }
    ))

    return rootViews
}

fun WindowManager.LayoutParams.isDimBehind(): Boolean {
    return (flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND) == WindowManager.LayoutParams.FLAG_DIM_BEHIND && dimAmount > 0f
}
