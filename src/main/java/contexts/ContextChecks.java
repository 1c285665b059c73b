package contexts;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The fragment getContext() check under the names the fragment bases call; hands on to Hilt's
 * {@link FragmentGetContextFix#isFragmentGetContextFixDisabled}.
 */
public final class ContextChecks {

    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isParentContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isBaseContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isFallbackContextEnabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    private ContextChecks() {
    }
}
