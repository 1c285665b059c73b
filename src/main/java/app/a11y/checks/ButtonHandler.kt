/*
 * Gives every view matched as a Button the BUTTON semantics role, inheriting all other checks from
 * TextViewCheck.
 */
package app.a11y.checks

import android.view.View
import android.widget.Button
import kotlin.reflect.KClass
import app.a11y.model.ViewNode

open class ButtonHandler : TextViewCheck() {
    private val targetClass: KClass<out Button> = Button::class
    override val viewClass: KClass<*>?
        get() = targetClass

    /**
     * Final, so subclasses keep the BUTTON role.
     */
    final override fun getSemanticsRole(view: View): ViewNode.ElementType {
        return ViewNode.ElementType.BUTTON
    }
}
