/*
 * Shows the bonus dialog and turns three event streams from BonusViewModel into navigation. A
 * widget banner event navigates to its widget while clearing the back stack. An external link
 * event first removes this dialog from the back stack and then opens the link through the
 * activity. A simple banner event only dismisses the dialog.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.bonus

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.bonus.BonusViewModel
import app.di.LayoutIds
import app.di.ViewIds
import links.ActivityLinks
import app.navigation3.popBackStackOrFail
import widgets.open
import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.WidgetBonusBanner
import databinding.DialogBonusBinding
import ui.base2.BindingDialogFragment
import ui.event.observeEvent

class BonusDialog : BindingDialogFragment<DialogBonusBinding, BonusViewModel>(
    layoutId = LayoutIds.dialog_bonus,
    viewModelClass = BonusViewModel::class,
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvent(viewModel.widgetBannerEvents) { widgetBonusBanner: WidgetBonusBanner ->
            findNavController().open(
                widgetBonusBanner.widget,
                navOptions {
                    // Because inclusive is set, the popUpDestination entry itself is removed as
                    // well, not only the entries above it.
                    popUpTo(ViewIds.popUpDestination) {
                        inclusive = true
                    }
                },
            )
        }
        observeEvent(viewModel.externalUrlEvents) { externalUrl ->
            findNavController().popBackStackOrFail()
            ActivityLinks.open(requireActivity(), externalUrl)
        }
        observeEvent(viewModel.simpleBannerEvents) { dismiss() }
    }
}
