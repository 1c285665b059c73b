package injection;

/**
 * The cast the injecting bases call under this name; hands on to Hilt's
 * {@link dagger.hilt.internal.UnsafeCasts#unsafeCast}.
 */
public final class UnsafeCasts {

    public static <T> T cast(Object object) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(object);
    }

    private UnsafeCasts() {
    }
}
