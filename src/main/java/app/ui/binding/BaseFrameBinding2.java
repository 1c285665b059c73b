/*
 * Abstract data-binding base that holds one bindable RankFour item and exposes no views.
 */
package app.ui.binding;

import android.view.View;

import app.sport2.RankFour;

public abstract class BaseFrameBinding2 extends androidx.databinding.ViewDataBinding {

    protected RankFour item;

    protected BaseFrameBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
