/*
 * Abstract holder for the thirteen views of an input screen plus a QuickJalveDorViewModel
 * variable. The views are final and set once in the constructor. A concrete subclass has to locate
 * them, pass them in and bind them to the view model.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.betting.QuickJalveDorViewModel;
import cz.garrimex.sazkabet.eventstate.view.EventStateView;

public abstract class EventInputBinding extends ViewDataBinding {
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final EventStateView eventStateView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextInputEditText inputText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageButton scanButton;
    @NonNull
    public final ImageButton pasteButton;
    /**
     * Nothing in this class assigns it, so it holds whatever a subclass stores and stays null
     * until then.
     */
    protected QuickJalveDorViewModel viewModel;

    /**
     * The parameter order, submitButton first and titleText last, differs from the field order, so
     * arguments must follow this list exactly. Swapping two TextView or two ImageButton arguments
     * would still compile but store the wrong view in each field.
     */
    protected EventInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton submitButton, TextInputEditText inputText, EventStateView eventStateView,
            ImageButton clearButton, ImageButton scanButton, ImageButton pasteButton, ImageView iconView,
            TextInputLayout inputLayout, TextView counterText, TextView errorText, TextView hintText,
            TextView subtitleText, TextView titleText) {
        // _localFieldCount tells ViewDataBinding how many observed fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.inputText = inputText;
        this.eventStateView = eventStateView;
        this.clearButton = clearButton;
        this.scanButton = scanButton;
        this.pasteButton = pasteButton;
        this.iconView = iconView;
        this.inputLayout = inputLayout;
        this.counterText = counterText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
