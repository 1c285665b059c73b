/*
 * Matches CalendarView through viewClass and reports it with the DATE_PICKER role; traversal and
 * all other behavior come from GroupViewTreeWalker.
 */
package app.a11y.checks

import android.view.View
import android.widget.CalendarView
import kotlin.reflect.KClass
import view.GroupViewTreeWalker
import app.a11y.model.ViewNode

class CalendarViewHandler : GroupViewTreeWalker() {
    private val targetClass: KClass<out CalendarView> = CalendarView::class
    override val viewClass: KClass<*>?
        get() = targetClass

    override fun getSemanticsRole(view: View): ViewNode.ElementType {
        return ViewNode.ElementType.DATE_PICKER
    }
}
