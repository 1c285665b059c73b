/*
 * Hosts the screen for editing the sport order. It connects a list whose adapter and drag callback
 * both report to the view model, and it renders the view model's sportItems. When the view model
 * emits a save event, it leaves the screen and shows a confirmation snackbar. The save area's
 * bottom padding follows the system bar inset. binding and viewModel are only used after the base
 * onViewCreated has run.
 */
package cz.garrimex.sazkabet.velderio.zalvobex

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.snackbar.showSnackbarRes
import app.snackbar.setIcon
import navigation.navigateBack
import app.ui.binding.FragmentEditSportOrderBinding
import app.viewstate.ErrorPresentation
import androidx.core.content.ContextCompat
import ui.event.observeEvent
import res.ColorIds
import res.EventTypes
import res.LayoutResources
import app.belbevex.SportOrderItem

class ZalvoBexFragment : BaseZalvoBexFragment<FragmentEditSportOrderBinding, EditSportOrderViewModel>(LayoutResources.fragmentEditSportOrder, EditSportOrderViewModel::class) {
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.setErrorPresentation(ErrorPresentation(requireContext()))

    // The listener returns the insets unchanged, so views further down still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(binding.viewZalvoBexSaveBackground) {
      systemBar, insets -> applyBottomInset(systemBar, insets)
    }

    setupRecyclerView()
    observeNavigation()
  }

  private fun observeNavigation() {
    observeEvent(viewModel.saveEvent, ::navigateBack)
  }

  /**
   * Pops the screen first and then shows the snackbar. The Unit payload is ignored.
   */
  private fun navigateBack(it: Unit) {
    findNavController().navigateBack()
    showSnackbarRes(EventTypes.sportOrderSaved)

            .setIcon(
                    ContextCompat.getDrawable(
                            requireContext(),
                            ColorIds.snackbarIcon
                    ),
                    null)
      .show()
  }

  private fun applyBottomInset(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    insets.getInsets(WindowInsetsCompat.Type.systemBars())
      .let { systemBars -> binding.viewZalvoBexSaveBackground.apply { setPadding(paddingLeft, paddingTop, paddingRight, systemBars.bottom) } }

    return insets
  }

  private fun setupRecyclerView() {
    // The view model is the DragAndDropListener, so moves and the end of a drag go straight to it.
    val dragCallback = SportOrderDragCallback(viewModel)
    val itemTouchHelper = ItemTouchHelper(dragCallback)
    val sportOrderAdapter = SportOrderAdapter().apply {
      onAddToToppedClicked = viewModel::onAddToToppedClicked
      onRemoveFromToppedClicked = viewModel::onRemoveFromToppedClicked
      onStartDrag = itemTouchHelper::startDrag
    }

    binding.recyclerZalvoBex.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = sportOrderAdapter
      // The helper has to be attached to this list before startDrag from a handle touch can do
      // anything.
      itemTouchHelper.attachToRecyclerView(this)
      addItemDecoration(SpacingItemDecoration(context))
    }

    // Each emission replaces the whole list, and the adapter's diff callback works out which rows
    // changed.
    observeLiveData(viewModel.sportItems) { items -> submitItems(sportOrderAdapter, items) }
  }

  private fun submitItems(sportOrderAdapter: SportOrderAdapter, items: List<SportOrderItem>) =
    sportOrderAdapter
      .submitList(items)
}
