package internal;

/**
 * The casts the injecting bases call under these names; both hand on to Hilt's
 * {@link dagger.hilt.internal.UnsafeCasts#unsafeCast}.
 */
public final class UnsafeCasts {

    public static <T> T castTo(Object object) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(object);
    }

    public static <T> T cast(Object object) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(object);
    }

    private UnsafeCasts() {
    }
}
