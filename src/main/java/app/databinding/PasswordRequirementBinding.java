/*
 * Exposes the root view, which must be a TextView, as requirementText. Every override reports no
 * variables and no pending work, so text reaches the row only through direct calls on that view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one row of the password requirements: its text view, which the adapter fills.
 */
public class PasswordRequirementBinding extends ViewDataBinding {

    @NonNull
    public final TextView requirementText;

    public PasswordRequirementBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A root of any other type makes this cast throw ClassCastException.
        requirementText = (TextView) root;
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
