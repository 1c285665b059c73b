package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jalvedor.combi.JalveDorCombiViewModel;
import app.viewstate.ErrorPresentation;

/**
 * Shared base for bet-slip layouts with a compose view, footer and list. Subclasses must set the
 * state field, mark it dirty and request a rebind in setJalveDorState.
 */
public abstract class JalveDorBindingBase extends ViewDataBinding {

    protected ErrorPresentation jalveDorState;
    protected JalveDorCombiViewModel summaryViewModel;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ButtonBindingBase footer;
    @NonNull
    public final RecyclerView recycler;


    public ErrorPresentation getJalveDorState() {
        return jalveDorState;
    }

    public abstract void setJalveDorState(ErrorPresentation state);

    protected JalveDorBindingBase(
            Object bindingComponent,
            View view,
            int localFieldCount,
            ComposeView composeView,
            ButtonBindingBase footer,
            RecyclerView recycler
    ) {
        super(bindingComponent, view, localFieldCount);

        this.composeView = composeView;
        this.footer = footer;
        this.recycler = recycler;
    }

}
