/*
 * Gives concrete button bindings two final view references, taken in through the constructor, and
 * a protected JalveDorViewModel field that the abstract setButtonModel is declared to fill.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alleto.JalveDorViewModel;

/**
 * Holds a button and its status text, bound from a JalveDorViewModel.
 */
public abstract class ButtonBindingBase extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final TextView statusView;
    /**
     * Protected so that a concrete binding can read it when it rebinds.
     */
    protected JalveDorViewModel buttonModel;

    protected ButtonBindingBase(Object bindingComponent, View root, int localFieldCount
            , Button button
            , TextView statusView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.statusView = statusView;
    }

    public abstract void setButtonModel(@Nullable JalveDorViewModel buttonModel);

}
