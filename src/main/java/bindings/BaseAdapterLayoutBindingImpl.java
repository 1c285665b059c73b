/*
 * Binds a layout with no variables or observed fields, so each data-binding hook does nothing and
 * the binding only attaches itself to its root view.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds base_adapter_layout, a layout without variables.
 */
public class BaseAdapterLayoutBindingImpl extends ViewDataBinding {

    public BaseAdapterLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so nothing is observed and onFieldChange has no field to report.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds no work to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
