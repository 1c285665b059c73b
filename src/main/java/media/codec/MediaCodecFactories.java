package media.codec;

import android.content.Context;

/**
 * Media codec factories.
 */
public final class MediaCodecFactories {

    // Touches the default factory so that it is initialized together with this class.
    static {
        // Reading a non-constant interface field is what forces CodecFactory to initialize. The
        // local itself is never used, so removing the line delays that initialization.
        MediaCodecWrapper.CodecFactory defaultFactory = MediaCodecWrapper.CodecFactory.DEFAULT;
    }

    /**
     * Creates a media codec factory for the given context.
     */
    public static MediaCodecWrapper.CodecFactory createFactory(Context context) {
        // Returns a new factory on every call; nothing is cached per context.
        return new DefaultCodecFactory(context);
    }

}
