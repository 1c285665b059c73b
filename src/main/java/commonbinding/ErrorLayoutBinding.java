package commonbinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewstate.ErrorPresentation;
import app.viewstate.ViewStateSource;

/**
 * Binding of the included error layout (layout merge_error_layout): the screen's state and how its
 * errors are shown.
 */
public abstract class ErrorLayoutBinding extends ViewDataBinding {
    @Nullable
    protected ViewStateSource viewModel;
    @Nullable
    protected ErrorPresentation errorPresentation;

    protected ErrorLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ViewStateSource viewModel);

    public abstract void setErrorPresentation(@Nullable ErrorPresentation errorPresentation);

    // The screens' bindings hand on the presentation and the screen's view model under these
    // names too.
    public void setViewModel(@Nullable ErrorPresentation errorPresentation) {
        setErrorPresentation(errorPresentation);
    }

    public void setItem(@Nullable ErrorPresentation errorPresentation) {
        setErrorPresentation(errorPresentation);
    }

    public void setEvent(@Nullable ErrorPresentation errorPresentation) {
        setErrorPresentation(errorPresentation);
    }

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
