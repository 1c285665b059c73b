/*
 * Matches views of the named bar chart class and gives every matched view the CANVAS traversal
 * mode; classifyView is final, so subclasses cannot change that mode.
 */
package app.a11y.checks

import android.view.View
import app.util.getKotlinClassOrNull
import kotlin.reflect.KClass
import view.GroupViewTreeWalker
import view.ViewTreeWalker

open class BarChartViewType : GroupViewTreeWalker() {
    private val barChartClass = "com.github.mikephil.charting.charts.BarChart".getKotlinClassOrNull()

    override val viewClass: KClass<*>? get() = barChartClass

    final override fun classifyView(view: View): ViewTreeWalker.ViewTraversalMode = ViewTreeWalker.ViewTraversalMode.CANVAS
}
