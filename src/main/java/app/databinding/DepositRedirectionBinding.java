/*
 * Wires the three deposit buttons of a dialog to the view model's open methods. The listeners are
 * set once in the constructor and read the viewModel field at click time. Clicks made before
 * setVariable, or while the model is null, therefore do nothing. Nothing is bound into the views,
 * so executeBindings and invalidateAll are empty and no binding is ever pending.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.user3.BR;
import cz.garrimex.sazkabet.user.widget.DepositRedirectionViewModel;

/**
 * Binds the deposit redirection dialog: one button a deposit method, each handing its click to the
 * view model.
 */
public class DepositRedirectionBinding extends ViewDataBinding {

    @NonNull
    public final Button cardButton;
    @NonNull
    public final Button bankTransferButton;
    @NonNull
    public final Button paypalButton;

    /**
     * Read by the click listeners, so replacing it redirects all later clicks.
     */
    private DepositRedirectionViewModel viewModel;

    public DepositRedirectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        cardButton = root.findViewById(cz.garrimex.sazkabet.R.id.depositCardButton);
        bankTransferButton = root.findViewById(cz.garrimex.sazkabet.R.id.depositBankTransferButton);
        paypalButton = root.findViewById(cz.garrimex.sazkabet.R.id.depositPaypalButton);
        cardButton.setOnClickListener(v -> { if (viewModel != null) viewModel.openCardDeposit(); });
        bankTransferButton.setOnClickListener(v -> { if (viewModel != null) viewModel.openBankTransferDeposit(); });
        paypalButton.setOnClickListener(v -> { if (viewModel != null) viewModel.openPaypalDeposit(); });
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Setting the model needs no rebind because the views hold no bound data.
        if (BR.viewModel == variableId) {
            // A value of another type under this id fails the cast.
            viewModel = (DepositRedirectionViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
