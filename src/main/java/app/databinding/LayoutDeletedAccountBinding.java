package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.user3.BR;
import cz.garrimex.sazkabet.user.myaccount.MyAccountViewModel;

/**
 * Binds the notice the account screen includes while the player's request to close the account
 * is pending; its text is fixed, the view model is kept for the including binding.
 */
public class LayoutDeletedAccountBinding extends ViewDataBinding {

    private MyAccountViewModel viewModel;

    public LayoutDeletedAccountBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(MyAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MyAccountViewModel) variable);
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
