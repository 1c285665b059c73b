/*
 * Abstract data binding base for a bet details layout: it holds final references to a progress
 * indicator and a RecyclerView, passed in by the concrete binding, plus two protected variables,
 * an ErrorPresentation and a BetDetailsViewModel, which the concrete binding fills in its setters
 * and reads when it rebinds.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.viewstate.ErrorPresentation;
import cz.garrimex.sazkabet.betting.betdetails.BetDetailsViewModel;

public abstract class BetDetailsBindingBase extends ViewDataBinding {

    @NonNull
    public final CircularProgressIndicator loadingIndicator;
    @NonNull
    public final RecyclerView itemList;
    protected ErrorPresentation viewModel;
    protected BetDetailsViewModel details;

    protected BetDetailsBindingBase(Object bindingComponent, View root, int localFieldCount
            , CircularProgressIndicator loadingIndicator
            , RecyclerView itemList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.itemList = itemList;
    }

    /**
     * BetDetailsBindingImpl implements this by storing the value, marking it dirty and requesting
     * a rebind.
     */
    public abstract void setViewModel(@Nullable ErrorPresentation viewModel);
    @Nullable
    public ErrorPresentation getViewModel() {
        return viewModel;
    }

}
