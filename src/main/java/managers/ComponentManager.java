package managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt's {@link FragmentComponentManager} under the names the fragment bases call; each member
 * hands on to the Hilt member it names.
 */
public class ComponentManager extends FragmentComponentManager {

    /** Entry point of the activity component that builds the fragment component. */
    public interface ComponentEntryPoint extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    }

    public ComponentManager(Fragment fragment) {
        super(fragment);
    }

    public Object fragmentComponent() {
        return generatedComponent();
    }

    public static ContextWrapper createLayoutInflater(LayoutInflater inflater, Fragment fragment) {
        return createContextWrapper(inflater, fragment);
    }

    public static ContextWrapper createInflaterContext(LayoutInflater inflater, Fragment fragment) {
        return createContextWrapper(inflater, fragment);
    }

    public static ContextWrapper createInflaterContextWrapper(LayoutInflater inflater, Fragment fragment) {
        return createContextWrapper(inflater, fragment);
    }

    public static Context getActivity(Context context) {
        return findActivity(context);
    }

    public static Context unwrapActivity(Context context) {
        return findActivity(context);
    }

    public static Context unwrapBaseContext(Context context) {
        return findActivity(context);
    }
}
