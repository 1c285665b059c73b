/*
 * Binds a header row whose root view is also exposed as header. Nothing is bound: the hooks are
 * no-ops, and setVariable always returns false.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_filter_search: the button heading the filters, which resets them. The button is the
 * root and binds no variable.
 */
public class ItemFilterSearchBinding extends ViewDataBinding {
    /**
     * The same object as the root view, so callers can reach the button without calling getRoot
     * and casting.
     */
    @NonNull
    public final View header;

    public ItemFilterSearchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.header = root;
        // Clears the root's tag, after which setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
