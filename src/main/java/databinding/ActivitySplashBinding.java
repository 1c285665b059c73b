/*
 * Ties the splash layout's root view to a binding object that watches nothing and binds nothing,
 * so every binding pass, invalidation and variable set here is a no-op.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_splash (layout/activity_splash_0): the splash host; it binds no variables.
 */
public class ActivitySplashBinding extends ViewDataBinding {
    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Clearing the root's layout tag and then calling setRootTag lets the root view be looked
        // up back to this binding.
        root.setTag(null);
        setRootTag(root);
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
