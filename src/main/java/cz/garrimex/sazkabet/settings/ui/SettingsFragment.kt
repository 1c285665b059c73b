/*
 * Shows a settings list backed by the view model and turns its one-off events into snackbars, a
 * confirmation dialog, opened links and PIN-flow navigation. Row clicks and switch toggles go
 * straight back to the view model, which answers through the events observed here. A single
 * snackbar field is shared by both message handlers, so a new message replaces the old one.
 */
package cz.garrimex.sazkabet.settings.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import browser.openUrl
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import confirmation.ConfirmationDialogContent
import cz.garrimex.sazkabet.user.model.enums.PinFlowType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSettingsBinding
import decoration.SettingsItemDecoration
import ui.event.observeEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.navigateTo
import settings.R
import settings.shortLabelId
import ui.base2.BindingFragment

@AndroidEntryPoint
internal class SettingsFragment : BindingFragment<FragmentSettingsBinding, SettingsViewModel>(
    R.layout.fragment_settings,
    SettingsViewModel::class,
) {
    @Inject
    lateinit var settingsLinkBuilder: LinkBuilder
    /**
     * Set and replaced by both message observers, so the next message can dismiss whatever is
     * showing.
     */
    private var snackbar: Snackbar? = null

    private fun setupRecyclerView() {
        val settingsAdapter = SettingsAdapter().apply {
            setOnItemClickListener(viewModel::onItemClicked)
            setOnSwitchChangeListener(viewModel::onSwitchChanged)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = settingsAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(SettingsItemDecoration(context))
        }

        // Each list the view model emits replaces the rows shown.
        observe(viewModel.items()) { settingsAdapter.submitList(it) }
    }

    private fun observeNavigationEvents() {
        observeEvent(viewModel.openLink()) { action ->
            lifecycleScope.launch {
                requireContext().openUrl(settingsLinkBuilder.build(action))
            }
        }
        observeEvent(viewModel.navigateToChangePassword()) { navigateToPinFlow(PinFlowType.CHANGE_PASSWORD) }
        observeEvent(viewModel.navigateToBiometry()) { navigateToPinFlow(PinFlowType.BIOMETRY) }
        observeEvent(viewModel.navigateToPinOnboarding()) { navigateToPinFlow(PinFlowType.ONBOARDING) }
    }

    private fun observeMessages() {
        observeEvent(viewModel.purposeMessage()) { purpose ->
            val text = getString(purpose.shortLabelId())
            // The earlier snackbar is dismissed so the new one replaces it instead of waiting
            // behind it.
            snackbar?.dismiss()
            snackbar = Snackbar.make(
                requireView(),
                getString(R.string.settings_purpose_message, text),
                Snackbar.LENGTH_SHORT,
            ).also { it.show() }
        }
        // Only the positive button reports back. Cancelling closes the dialog, and the view model
        // hears nothing.
        observeEvent(viewModel.confirmationDialog()) { action ->
            val dialog = ConfirmationDialogContent(action)
            MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.settings_dialog_title)
                .setMessage(dialog.message(requireContext()))
                .setPositiveButton(dialog.positiveButtonText(requireContext())) { _, _ ->
                    viewModel.onDialogResult(action, true)
                }
                .setNegativeButton(R.string.settings_dialog_cancel) { _, _ -> }
                .create()
                .show()
        }
        observeEvent(viewModel.purposesMessage()) { purposes ->
            val text = purposes.joinToString { getString(it.shortLabelId()) }
            snackbar?.dismiss()
            // Indefinite: it stays until the user taps the action or another message dismisses it.
            snackbar = Snackbar.make(
                requireView(),
                getString(R.string.settings_purposes_message, text),
                Snackbar.LENGTH_INDEFINITE,
            ).setAction(R.string.settings_purposes_action) {
                viewModel.onPurposesAction(purposes)
            }.also { it.show() }
        }
    }

    /**
     * All three PIN-flow events use the same action and differ only by flow type.
     */
    private fun navigateToPinFlow(flowType: PinFlowType) = findNavController().navigateTo(
        SettingsFragmentDirections.actionToPinFlow(flowType)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeMessages()
        observeNavigationEvents()

        // Bound to the view lifecycle, not the fragment's, and added after the observers are in
        // place.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }
}
