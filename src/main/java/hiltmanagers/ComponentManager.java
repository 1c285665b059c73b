package hiltmanagers;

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

    public ComponentManager(Fragment fragment) {
        super(fragment);
    }

    public static ContextWrapper createLayoutInflater(LayoutInflater inflater, Fragment fragment) {
        return createContextWrapper(inflater, fragment);
    }

    public static ContextWrapper createInflaterContextWrapper(LayoutInflater inflater, Fragment fragment) {
        return createContextWrapper(inflater, fragment);
    }

    public static Context unwrapActivity(Context context) {
        return findActivity(context);
    }
}
