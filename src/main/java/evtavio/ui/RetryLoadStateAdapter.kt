/*
 * Paging footer: each load state binds a holder that shows a mapped error message with a retry
 * button, or a progress indicator while loading.
 */
package evtavio.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.betting.errors.ErrorMessageMapper
import app.bindings.ItemEvtaVioStateFooterBinding as EvtaVioFooterBinding
import recyclerview.binding.BindingViewHolder
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

/**
 * The holders call this retry callback, which is why FooterViewHolder is an inner class.
 */
class RetryLoadStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<RetryLoadStateAdapter.FooterViewHolder>() {
    override fun onBindViewHolder(
        holder: FooterViewHolder,
        loadState: LoadState
    ) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): FooterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return FooterViewHolder(EvtaVioFooterBinding.inflate(layoutInflater, parent, false))
    }

    inner class FooterViewHolder(
        binding: EvtaVioFooterBinding
    ) : BindingViewHolder<LoadState, EvtaVioFooterBinding>(binding) {
        /**
         * Built once per holder from the root view's context and reused on every bind.
         */
        private val formatter = ErrorMessageMapper(binding.root.context)

        override fun onBound(data: LoadState) {
            // The error group shows only for LoadState.Error and the progress only for LoadState.Loading; any other
            // state hides both.
            val hasError = data is LoadState.Error
            val errorMessage = if (data is LoadState.Error) {
                formatter.getErrorMessage(data.error)
            } else {
                null
            }
            with(binding) {
                // The listener is set again on every bind and calls retry whatever the current
                // state is.
                retryButton.setOnClickListener { retry() }
                with(groupEvtaVioFooterError) {
                    visibility = when {
                        hasError -> View.VISIBLE
                        else -> View.GONE
                    }
                }
                // States other than Error set the text to null, which clears a message left over
                // from an earlier error bind.
                errorText.text = errorMessage
                progressEvtaVioFooter.visibility = when (data is LoadState.Loading) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }
}
