package lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt's {@link DefaultViewModelFactories} under the names the fragment bases and the components
 * use; each member hands on to the Hilt member it names.
 */
public final class HiltViewModelFactories {

    /** Implemented by the activity component: hands out the view-model factory maker. */
    public interface EntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {
    }

    /** Implemented by the fragment component: hands out the view-model factory maker. */
    public interface ViewModelBuilder extends DefaultViewModelFactories.FragmentEntryPoint {
    }

    public static ViewModelProvider.Factory createFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    private HiltViewModelFactories() {
    }
}
