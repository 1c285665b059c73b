/*
 * Abstract binding base holding a RankThree content value for subclasses; its constructor only
 * forwards the component, root view and observed-field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.sport2.RankThree;

public abstract class BaseContentBinding extends ViewDataBinding {

    protected RankThree content;

    protected BaseContentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
