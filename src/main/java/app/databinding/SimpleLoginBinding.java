/*
 * Hands five views, each found by id under root, to PinLoginBaseBinding. It then makes the action
 * button forward clicks to the view model that setVariable stores in loginModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.user3.BR;
import cz.garrimex.sazkabet.user.simplelogin.SimpleLoginViewModel;

/**
 * Binds the PIN login screen: the PIN view and keyboard the screen drives, its texts, and the
 * button that turns to the name-and-password login.
 */
public class SimpleLoginBinding extends PinLoginBaseBinding {

    public SimpleLoginBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(cz.garrimex.sazkabet.R.id.simpleLoginRegularButton),
                root.findViewById(cz.garrimex.sazkabet.R.id.simpleLoginKeyboard),
                root.findViewById(cz.garrimex.sazkabet.R.id.simpleLoginPinView),
                root.findViewById(cz.garrimex.sazkabet.R.id.simpleLoginTitle),
                root.findViewById(cz.garrimex.sazkabet.R.id.simpleLoginSubtitle));
        // loginModel is read at click time, so a model set later still receives clicks. Clicks
        // before any model is set, or after a null one, do nothing.
        actionButton.setOnClickListener(v -> {
            if (loginModel != null) loginModel.onRegularLoginButtonPressed();
        });
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and
            // silences the button.
            loginModel = (SimpleLoginViewModel) variable;
            return true;
        }
        // Any other id returns false and leaves loginModel unchanged.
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
