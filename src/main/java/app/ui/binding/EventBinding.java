/*
 * Abstract base for a binding over three views (an icon, a bold-on-select label and a value text).
 * It also holds a tab item view model. The views are fixed once by the constructor. A subclass
 * supplies setViewModel, which stores the model in viewModel and refreshes the views from it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.core.view.BoldOnSelectTextView;
import app.tabs.ui.TabItemViewModel;

/**
 * Subclasses pass the three views in, already looked up from the inflated layout; the public
 * fields are final, so they point at the same views for the binding's lifetime.
 */
public abstract class EventBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final BoldOnSelectTextView labelView;
    @NonNull
    public final TextView valueView;
    /**
     * Written by the subclass's setViewModel; read when that subclass rebinds.
     */
    protected TabItemViewModel viewModel;

    protected EventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView IconView
        , BoldOnSelectTextView LabelView
        , TextView ValueView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = IconView;
        this.labelView = LabelView;
        this.valueView = ValueView;
    }
    public abstract void setViewModel(TabItemViewModel ViewModel);
}
