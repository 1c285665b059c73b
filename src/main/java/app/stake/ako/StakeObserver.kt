/*
 * Binds a stake text field and an optional row of quick-increase buttons to a StakeViewModel in
 * both directions. Construction reads the field's EditText, applies the stake filters, wires the
 * button grid and then starts observing. User edits go out through a TextWatcher, which resets the
 * error styling and passes the text through replaceCommasWithDots to onRawStakeInput. Model state
 * comes back through stakeInputState, collected while the view lifecycle is at least STARTED, and
 * is written into the field only when it differs. Button taps call onIncreaseStakeSelected and
 * then the optional onStakeIncreased callback.
 */
package app.stake.ako

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.jalvedor.data.BetDetailsColor
import app.jalvedor.data.BetDetailsContainerLayout
import app.stake2.IncreaseStakeAdapter
import app.stake2.IncreaseStakeItem
import app.text.replaceCommasWithDots
import betting.input.StakeInput
import betting.input.StakeViewModel
import betting.input.addStakeFilters
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch

class StakeObserver(
    private val recyclerView: RecyclerView? = null,
    private val textInputStake: TextInputLayout,
    private val stakeErrorMessage: TextView? = null,
    private val potentialWinText: TextView? = null,
    private val viewLifecycleOwner: LifecycleOwner,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val stakeController: StakeViewModel,
    private val increaseStakeLayoutId: Int = BetDetailsContainerLayout.itemIncreaseStake,
    private val onStakeIncreased: ((Int) -> Unit)? = null
) {
    /**
     * Assigned once in init from textInputStake's EditText, and every later method reads the field
     * through it.
     */
    private val stakeInput: EditText

    init {
        // Throws IllegalStateException when the layout holds no EditText, so construction fails at
        // once.
        val tempStakeInput = textInputStake.editText ?: throw IllegalStateException("Edit text not set")
        stakeInput = tempStakeInput
        tempStakeInput.addStakeFilters()
        stakeInput.setSelectAllOnFocus(true)
        // This order is required because stakeInput must already be assigned before
        // observeStakeChanges attaches the watcher and starts writing text into it.
        setupRecyclerView()
        observeStakeChanges()
    }

    private fun setupRecyclerView() {
        val adapter = IncreaseStakeAdapter(increaseStakeLayoutId)
        // The model is updated before the callback, so onStakeIncreased runs after
        // onIncreaseStakeSelected has already received the item.
        adapter.itemClickListener = { item: IncreaseStakeItem ->
            stakeController.onIncreaseStakeSelected(item)
            onStakeIncreased?.invoke(item.increaseBy)
        }

        // With no RecyclerView, the adapter is built but never attached, and increaseStakeItems is
        // not observed.
        recyclerView?.apply {
            val gridLayoutManager = GridLayoutManager(context, 1)
            layoutManager = gridLayoutManager
            setAdapter(adapter)
            itemAnimator = null

            // Bound to viewLifecycleOwner, so list updates stop once that lifecycle is destroyed.
            stakeController.increaseStakeItems.observe(viewLifecycleOwner) { items ->
                // One span per item keeps all items in a single row
                gridLayoutManager.spanCount = items.size
                adapter.submitList(items)
            }
        }
    }

    private fun observeStakeChanges() {
        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so the field is never written while stopped.
        lifecycleCoroutineScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stakeController.stakeInputState.collect { stakeInputUpdate ->
                    updateText(stakeInputUpdate)
                }
            }
        }

        stakeInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Runs on every edit, including the setText in updateText, so text coming from the
                // model is also handed back to onRawStakeInput.
                override fun afterTextChanged(edited: Editable?) {
                    textInputStake.also {
                        // Hiding the message, showing the potential win and resetting the stroke
                        // and hint colours happen only when stakeErrorMessage is given. Disabling
                        // the layout's error always happens.
                        stakeErrorMessage?.apply {
                            visibility = View.GONE
                            potentialWinText?.visibility = View.VISIBLE
                            ContextCompat.getColorStateList(it.context, BetDetailsColor.stakeInputStroke)?.let { textSelector: ColorStateList ->
                                it.setBoxStrokeColorStateList(textSelector)
                                it.setHintTextColor(textSelector)
                            }
                        }
                        it.setErrorEnabled(false)
                    }

                    edited.toString().replaceCommasWithDots().also {
                        stakeController.onRawStakeInput(it)
                    }
                }
            }
        )
    }

    private fun updateText(
        input: StakeInput
    ) {
        // Skipping equal text avoids a setText whose afterTextChanged would send the same value
        // straight back to onRawStakeInput and move the cursor.
        if (stakeInput.text.toString() != input.raw) {
            val selectionEnd = stakeInput.selectionEnd
            stakeInput.setText(input.raw, TextView.BufferType.EDITABLE)
            // The old cursor end is clamped to the new length. For example, a cursor at 5 in
            // "12345" replaced by "12" ends at 2.
            stakeInput.setSelection(selectionEnd.coerceAtMost(stakeInput.text.length))
        }
    }
}
