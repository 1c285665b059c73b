/*
 * Abstract holder for the eight text views of a bet preview layout and its view model variable; a
 * subclass looks the views up, passes them in and does the actual binding.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import talvilor.BetSlipPreviewViewModel;

public abstract class BetTextsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView amountText;
    @NonNull
    public final MaterialTextView codeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final MaterialTextView statusText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView totalText;
    @NonNull
    public final MaterialTextView valueText;
    /**
     * BetDetailBinding assigns it in setViewModel and reads it in executeBindings; it is null
     * until a view model is set.
     */
    protected BetSlipPreviewViewModel viewModel;

    /**
     * Parameters come in a different order from the field declarations, so callers must pass views
     * positionally in exactly this order. _localFieldCount is the number of observed LiveData
     * slots handed to ViewDataBinding.
     */
    protected BetTextsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView valueText,
            MaterialTextView amountText, MaterialTextView codeText, TextView dateText,
            MaterialTextView statusText, MaterialTextView subtitleText, MaterialTextView titleText,
            MaterialTextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
        this.amountText = amountText;
        this.codeText = codeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.totalText = totalText;
    }
}
