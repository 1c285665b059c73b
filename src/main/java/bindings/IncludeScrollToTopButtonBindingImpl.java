/*
 * Binds a layout whose root view is the scroll-to-top button itself and hands that root to the
 * base class as its button field; with no variables or observed fields, each hook is empty.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import commonbinding.IncludeScrollToTopBinding;

/**
 * Binds include_scroll_to_top_button: the button is the layout's root and binds no variable.
 */
public class IncludeScrollToTopButtonBindingImpl extends IncludeScrollToTopBinding {

    public IncludeScrollToTopButtonBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The cast needs the layout's root to be a FloatingActionButton; any other root throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (FloatingActionButton) root);
        root.setTag(null);
        setRootTag(root);
        // invalidateAll is empty in this class, so this call queues no rebind.
        invalidateAll();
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
