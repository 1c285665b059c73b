/*
 * Abstract data-binding base for a layout with no exposed views or variables; it only passes its
 * constructor arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

public abstract class BaseConstraintBinding extends androidx.databinding.ViewDataBinding {

    protected BaseConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
