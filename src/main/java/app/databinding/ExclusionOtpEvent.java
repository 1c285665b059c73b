package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.user.restrictions.RestrictionsViewModel;

/**
 * Base of the restrictions dialog's binding: its two buttons, its title and subtitle, and the view
 * model the concrete binding sets.
 */
public abstract class ExclusionOtpEvent extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected RestrictionsViewModel viewModel;

    protected ExclusionOtpEvent(Object bindingComponent, View root, int localFieldCount, Button firstButton,
            Button secondButton, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
