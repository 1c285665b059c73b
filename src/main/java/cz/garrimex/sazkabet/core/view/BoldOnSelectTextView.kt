/*
 * Text view that switches to a bold style while selected and returns to normal when deselected.
 */
package cz.garrimex.sazkabet.core.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

class BoldOnSelectTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Typeface.create derives from the current typeface, so the family is kept and only the
        // style toggles on each selection change.
        typeface =
            Typeface.create(typeface, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }
}
