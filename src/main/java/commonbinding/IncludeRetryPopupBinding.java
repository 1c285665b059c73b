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
}
