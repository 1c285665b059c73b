package bindings

import android.widget.TextSwitcher
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.user.model.enums.ChoosePinTitle

/**
 * Binding adapters of the choose-PIN screen's title.
 */
object TextBindings {

    /** Switches the title between choosing the PIN and typing it again. */
    @JvmStatic
    fun setTitle(view: TextSwitcher, title: ChoosePinTitle?) {
        view.setText(
            view.context.getString(
                if (title == ChoosePinTitle.VALIDATE) R.string.choose_pin_validate else R.string.choose_pin_choose
            )
        )
    }
}
