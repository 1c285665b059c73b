/*
 * Abstract base for a bet form binding. It holds final references to the form's views, plus a
 * stake section that is itself a ButtonBindingBase binding, and two variables, a
 * JalveDorAkoViewModel and an ErrorPresentation state, whose binding logic a concrete subclass
 * supplies.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.jalvedor.ako.JalveDorAkoViewModel;
import app.viewstate.ErrorPresentation;

public abstract class BetFormBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final TextInputEditText amountInput;
    /**
     * This is a nested binding rather than a view, so its own variables and views are reached
     * through it.
     */
    @NonNull
    public final ButtonBindingBase stakeSection;
    @NonNull
    public final RecyclerView gridView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView bonusWinView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView stakeView;
    @NonNull
    public final TextView potentialWinView;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView extraWinView;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextInputLayout amountLayout;

    /**
     * Protected and without an accessor here, so only subclasses read or assign it.
     */
    @Nullable
    protected JalveDorAkoViewModel viewModel;
    /**
     * Read through getState; how it is assigned and rebound is left to the subclass's setState.
     */
    @Nullable
    protected ErrorPresentation state;

    /**
     * Parameters map to fields by position, not by name. amountButton becomes submitButton,
     * compose becomes composeView, amountErrorView becomes nameView and betFormView becomes
     * textView8, so subclasses must pass views in this order.
     */
    protected BetFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button amountButton
            , ComposeView compose
            , TextInputEditText amountInput
            , ButtonBindingBase stakeSection
            , RecyclerView gridView
            , RecyclerView listView
            , NestedScrollView scrollView
            , TextView textView1
            , TextView textView2
            , TextView textView3
            , TextView textView4
            , TextView textView5
            , TextView amountErrorView
            , TextView textView7
            , TextView betFormView
            , TextInputLayout amountLayout
    ) {
        // _localFieldCount is the number of observable slots the concrete subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);

        this.submitButton = amountButton;
        this.composeView = compose;
        this.amountInput = amountInput;
        this.stakeSection = stakeSection;
        this.gridView = gridView;
        this.listView = listView;
        this.scrollView = scrollView;
        this.bonusWinView = textView1;
        this.titleView = textView2;
        this.stakeView = textView3;
        this.potentialWinView = textView4;
        this.textView5 = textView5;
        this.nameView = amountErrorView;
        this.extraWinView = textView7;
        this.textView8 = betFormView;
        this.amountLayout = amountLayout;
    }

    /**
     * Returns whatever was last stored in state, or null while it is unset.
     */
    public ErrorPresentation getState() {
        return this.state;
    }

    /**
     * getState returns the state field, so an implementation has to store the value there for
     * getState to see it, and it decides which views rebind.
     */
    public abstract void setState(@Nullable ErrorPresentation state);
}
