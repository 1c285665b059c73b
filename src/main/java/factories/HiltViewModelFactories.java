package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment view-model factory under the names the fragment bases call; hands on to Hilt's
 * {@link DefaultViewModelFactories#getFragmentFactory}.
 */
public final class HiltViewModelFactories {

    public static ViewModelProvider.Factory create(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    public static ViewModelProvider.Factory wrapDefaultFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    private HiltViewModelFactories() {
    }
}
