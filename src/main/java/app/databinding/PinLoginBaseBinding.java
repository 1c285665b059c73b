/*
 * Holds the PIN login layout's view references, each assigned once from the constructor arguments.
 * It also holds a protected loginModel slot that a subclass fills and reads during binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.privevik.view.PriveVikKeyboardView;
import cz.garrimex.privevik.view.PriveVikPinView;
import cz.garrimex.sazkabet.user.simplelogin.SimpleLoginViewModel;

public abstract class PinLoginBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final PriveVikKeyboardView keyboardView;

    @NonNull
    public final PriveVikPinView pinView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Starts out null and is assigned nowhere in this class, so a subclass is responsible for
     * setting it.
     */
    protected SimpleLoginViewModel loginModel;

    protected PinLoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, PriveVikKeyboardView keyboardView, PriveVikPinView pinView,
        TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.keyboardView = keyboardView;
        this.pinView = pinView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
