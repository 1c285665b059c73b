/*
 * Treats NumberPicker as a LinearLayoutType but classifies it as CANVAS instead of traversing it.
 */
package app.a11y.checks

import android.view.View
import android.widget.NumberPicker
import kotlin.reflect.KClass

class NumberPickerDetector:LinearLayoutType() {
    override val viewClass: KClass<*> = NumberPicker::class
    override fun classifyView(view: View): ViewTraversalMode {
        return ViewTraversalMode.CANVAS
    }
}
