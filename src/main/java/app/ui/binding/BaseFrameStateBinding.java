/*
 * Abstract data-binding base that holds one bindable RankOne item and exposes no views to callers.
 */
package app.ui.binding;

import android.view.View;

import app.sport2.RankOne;

public abstract class BaseFrameStateBinding extends androidx.databinding.ViewDataBinding {

    protected RankOne item;

    protected BaseFrameStateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
