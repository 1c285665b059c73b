package contextcheck;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The entry point of Hilt's {@link FragmentGetContextFix} under the name the application component
 * implements.
 */
public final class ContextChecks {

    /** Implemented by the application component: tells whether the getContext() fix is off. */
    public interface ContextCheckEntryPoint extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    }

    private ContextChecks() {
    }
}
