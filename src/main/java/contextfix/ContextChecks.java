package contextfix;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The fragment getContext() check under the name the fragment bases call; hands on to Hilt's
 * {@link FragmentGetContextFix#isFragmentGetContextFixDisabled}.
 */
public final class ContextChecks {

    public static boolean isContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    private ContextChecks() {
    }
}
