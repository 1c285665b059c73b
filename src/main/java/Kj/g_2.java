package Kj;

import androidx.annotation.NonNull;
import androidx.fragment.app.v_2;

/**
 * Holds one of two hosts; the other one is null.
 */
public class g_2 {

    /**
     * Each factory fills only one host, so a null from c() or d() shows which kind is held.
     */
    @NonNull
    public static g_2 a(@NonNull androidx.fragment.app.q_2 activity) {
        return new g_2(activity, null);
    }

    @NonNull
    public static g_2 b(@NonNull v_2 fragment) {
        return new g_2(null, fragment);
    }

    final androidx.fragment.app.q_2 a;
    final v_2 b;

    private g_2(androidx.fragment.app.q_2 activity, v_2 fragment) {
        this.a = activity;
        this.b = fragment;
    }

    public androidx.fragment.app.q_2 c() {
        return a;
    }

    public v_2 d() {
        return b;
    }


}
