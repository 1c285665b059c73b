/*
 * Abstract binding base for a progress layout. It holds a ProgressBar, a title text and a value
 * text as final references passed in by the concrete binding, plus a protected PlaceBetViewModel
 * field.
 */
package app.bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.betting.placebet.PlaceBetViewModel;

public abstract class ProgressBindingBase extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    /**
     * LoadingBindingImpl assigns this in setPlaceBet and reads it on each rebind.
     */
    protected PlaceBetViewModel placeBet;

    protected ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , TextView titleText
            , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.valueText = valueText;
    }

}
