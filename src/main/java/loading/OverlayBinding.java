package loading;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewstate.LoadingSource;

/**
 * Base of the transparent loading overlay's binding, which screens include over their content:
 * it shows while the screen's view model is loading.
 */
public abstract class OverlayBinding extends ViewDataBinding {

    protected LoadingSource viewModel;

    protected OverlayBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(LoadingSource viewModel);
}
