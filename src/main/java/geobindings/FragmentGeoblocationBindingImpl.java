/*
 * Implements the geo-blocking screen's binding. It observes no fields and binds nothing to views,
 * so it only stores the view model handed in through setVariable and reports that no binding is
 * pending.
 */
package geobindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import cz.garrimex.sazkabet.geoblocation.ui.GeoblocationViewModel;
import geoblocationbinding.FragmentGeoblocationBinding;

/**
 * Binds the geo-blocking screen: the layout's texts are static, so nothing is rebound.
 */
public class FragmentGeoblocationBindingImpl extends FragmentGeoblocationBinding {

    public FragmentGeoblocationBindingImpl(DataBindingComponent component, @NonNull View root) {
        // Zero local fields means no observable is watched, which is why onFieldChange can always
        // return false.
        super(component, root, 0);
        root.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // This requests a rebind, but executeBindings writes nothing, so a rebind changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; true tells the caller the variable was taken, false
        // that this layout has no such variable.
        if (app.BR.viewModel == variableId) {
            mViewModel = (GeoblocationViewModel) variable;
            return true;
        }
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
