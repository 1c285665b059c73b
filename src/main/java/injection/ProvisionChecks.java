package injection;

import dagger.internal.Preconditions;

/**
 * The provision check the provider classes call under this name; hands on to Dagger's
 * {@link Preconditions#checkNotNullFromProvides}.
 */
public final class ProvisionChecks {

    public static <T> T checkProvided(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    private ProvisionChecks() {
    }
}
