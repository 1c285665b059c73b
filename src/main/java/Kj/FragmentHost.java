package Kj;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Holds one of two hosts; the other one is null.
 */
public class FragmentHost {

    /**
     * Each factory fills only one host, so a null from getFragmentActivity() or getFragment() shows which kind is held.
     */
    @NonNull
    public static FragmentHost fromActivity(@NonNull androidx.fragment.app.FragmentActivity activity) {
        return new FragmentHost(activity, null);
    }

    @NonNull
    public static FragmentHost fromFragment(@NonNull Fragment fragment) {
        return new FragmentHost(null, fragment);
    }

    final androidx.fragment.app.FragmentActivity fragmentActivity;
    final Fragment fragment;

    private FragmentHost(androidx.fragment.app.FragmentActivity activity, Fragment fragment) {
        this.fragmentActivity = activity;
        this.fragment = fragment;
    }

    public androidx.fragment.app.FragmentActivity getFragmentActivity() {
        return fragmentActivity;
    }

    public Fragment getFragment() {
        return fragment;
    }


}
