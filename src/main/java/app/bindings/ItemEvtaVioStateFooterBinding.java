/*
 * Holds the views of the footer row shown below a page of bets: an error group with its message
 * and retry button, and a progress bar. It has no data to bind, so the binding hooks do nothing.
 * The caller toggles and fills the views directly through the fields.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.jalvedor.data.BetDetailsContainerLayout;
import cz.garrimex.sazkabet.R;

/**
 * Binds item_my_bets_state_footer: the loading progress and the error with its retry button below
 * a page of bets.
 */
public class ItemEvtaVioStateFooterBinding extends ViewDataBinding {
    @NonNull
    public final View groupEvtaVioFooterError;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ProgressBar progressEvtaVioFooter;

    public ItemEvtaVioStateFooterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        groupEvtaVioFooterError = root.findViewById(R.id.bets_footer_error);
        errorText = root.findViewById(R.id.bets_footer_error_text);
        retryButton = root.findViewById(R.id.bets_footer_retry);
        progressEvtaVioFooter = root.findViewById(R.id.bets_footer_progress);
        root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static ItemEvtaVioStateFooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic inflate casts its result to this type, so the layout must map to this
        // binding class or the call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, BetDetailsContainerLayout.item_my_bets_state_footer, parent, attachToParent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since this binding holds no state.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
