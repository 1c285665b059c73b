package evtavio.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.betting.errors.ErrorMessageMapper
import app.bindings.EvtaVioFooterBinding
import recyclerview.binding.BindingViewHolder
import v3.x_2
import v3.y_2

class RetryLoadStateAdapter(
    private val retry: () -> Unit
) : y_2<RetryLoadStateAdapter.FooterViewHolder>() {
    override fun e(
        holder: FooterViewHolder,
        loadState: x_2
    ) {
        holder.bind(loadState)
    }

    override fun f(
        parent: ViewGroup,
        loadState: x_2
    ): FooterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return FooterViewHolder(EvtaVioFooterBinding.inflate(layoutInflater, parent, false))
    }

    inner class FooterViewHolder(
        binding: EvtaVioFooterBinding
    ) : BindingViewHolder<x_2, EvtaVioFooterBinding>(binding) {
        private val formatter = ErrorMessageMapper(binding.root.context)

        /**
         * Both visibilities and the text are set on every bind, so a recycled footer never keeps
         * an earlier state.
         */
        override fun onBound(data: x_2) {
            // The error group shows only for x_2.a_2 and the progress only for x_2.b_2; any other
            // state hides both.
            val hasError = data is x_2.a_2
            val errorMessage = if (data is x_2.a_2) {
                formatter.getErrorMessage(data.b())
            } else {
                null
            }
            with(binding) {
                // Every footer shares the adapter's single retry lambda.
                retryButton.setOnClickListener { retry() }
                with(groupEvtaVioFooterError) {
                    visibility = when {
                        hasError -> View.VISIBLE
                        else -> View.GONE
                    }
                }
                // Null clears text left over from an earlier error.
                errorText.text = errorMessage
                progressEvtaVioFooter.visibility = when (data is x_2.b_2) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }
}
