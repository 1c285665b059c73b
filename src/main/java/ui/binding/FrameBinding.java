/*
 * Data binding for a layout whose root is a FrameLayout and which has no variables or bound
 * expressions. The constructor registers the binding on the root, and every binding hook then
 * either does nothing or reports that there is nothing to bind.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the PDF viewer's frame: the root is the frame, and nothing is bound to it.
 */
public class FrameBinding extends BaseFrameBinding {

    public FrameBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root, 0, (FrameLayout) root);
        // Clears the root's plain tag before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // The scheduled rebind runs the empty executeBindings, so no view changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, because the layout declares none.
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
