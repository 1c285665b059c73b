/*
 * Describes a layout with fixed content and no variables. The constructor only tags the root view,
 * and every binding hook does nothing or returns false, so the binding never has pending work and
 * rejects every variable.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_edit_sport_order_other_header: The other sports' header in the sport order, a fixed text without variables.
 */
public class ItemEditSportOrderOtherHeaderBinding extends ViewDataBinding {

    public ItemEditSportOrderOtherHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 local fields, so nothing observable is watched and onFieldChange is never
        // called with a real field.
        super(bindingComponent, root, 0);
        // Drops the root's existing tag before setRootTag stores this binding on the root.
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
