package commonbinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewstate.ViewStateSource;

/**
 * Binding of the included retry popup (layout layout_retry_popup), bound to the screen's state.
 */
public abstract class IncludeRetryPopupBinding extends ViewDataBinding {
    @Nullable
    protected ViewStateSource viewModel;

    protected IncludeRetryPopupBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ViewStateSource viewModel);

    @Nullable
    public ViewStateSource getViewModel() {
        return viewModel;
    }

    // The screens' bindings hand on the screen's view model under these names too.
    public void setListViewModel(@Nullable ViewStateSource viewModel) {
        setViewModel(viewModel);
    }

    public void setFeatureViewModel(@Nullable ViewStateSource viewModel) {
        setViewModel(viewModel);
    }

    public void setViewState(@Nullable ViewStateSource viewModel) {
        setViewModel(viewModel);
    }
}
