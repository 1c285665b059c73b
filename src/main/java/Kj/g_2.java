package Kj;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Holds one of two hosts; the other one is null.
 */
public class g_2 {

    /**
     * Each factory fills only one host, so a null from c() or d() shows which kind is held.
     */
    @NonNull
    public static g_2 a(@NonNull androidx.fragment.app.FragmentActivity activity) {
        return new g_2(activity, null);
    }

    @NonNull
    public static g_2 b(@NonNull Fragment fragment) {
        return new g_2(null, fragment);
    }

    final androidx.fragment.app.FragmentActivity a;
    final Fragment b;

    private g_2(androidx.fragment.app.FragmentActivity activity, Fragment fragment) {
        this.a = activity;
        this.b = fragment;
    }

    public androidx.fragment.app.FragmentActivity c() {
        return a;
    }

    public Fragment d() {
        return b;
    }


}
