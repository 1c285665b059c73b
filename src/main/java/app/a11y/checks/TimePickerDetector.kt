/*
 * Handles TimePicker through GroupViewHandler and gives it the TIME_PICKER role; everything else
 * comes from the base handler.
 */
package app.a11y.checks

import android.view.View
import android.widget.TimePicker
import app.a11y.model.ViewNode.ElementType
import kotlin.reflect.KClass

class TimePickerDetector : GroupViewHandler() {
    override fun getSemanticsRole(view: View): ElementType {
        return ElementType.TIME_PICKER
    }
    override val viewClass: KClass<*> = TimePicker::class
}
