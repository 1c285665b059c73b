package lifecycle;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * The entry point of Hilt's {@link HiltViewModelFactory} under the name the view-model component
 * implements.
 */
public final class ViewModelFactory {

    /** Implemented by the view-model component: hands out the view-model maps. */
    public interface FragmentViewModelEntryPoint extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    }

    private ViewModelFactory() {
    }
}
