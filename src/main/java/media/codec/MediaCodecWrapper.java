/*
 * Interface wrapping a media codec: buffer queuing and dequeuing, output format and surface,
 * render timing and lifecycle calls, with nested types for building a codec. CodecFactory turns a
 * CodecConfig into a wrapper, while Callback and FrameRenderedListener carry notifications back
 * from it.
 */
package media.codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import crypto.CryptoInfo;
import source.SourceInfo;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface MediaCodecWrapper {

    void stop();

    void flush();

    void release();

    /**
     * Registers a callback for buffer events.
     *
     * @param callback the callback to register
     */
    boolean addCallback(Callback callback);

    ByteBuffer getInputBuffer(int index);

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, int offset, CryptoInfo info, long presentationTimeUs, int flags);

    void releaseOutputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    int dequeueOutputBuffer(MediaCodec.BufferInfo info);

    MediaFormat getOutputFormat();

    void setRenderTime(int bufferId, long renderTimestamp);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle params);

    void setBufferEnabled(int bufferIndex, boolean enabled);

    void setFrameRenderedListener(FrameRenderedListener listener, Handler handler);

    int getCodecState();

    boolean isRunning();

    interface FrameRenderedListener {
        void onFrameRendered(MediaCodecWrapper codec, long presentationTimeUs, long nanoTime);
    }

    /**
     * Immutable bag holding everything a factory needs to build a codec. The constructor is
     * private, so a config can only be made through the two static methods below.
     */
    final class CodecConfig {

        public final CodecOwner owner;
        public final MediaFormat format;
        public final SourceInfo source;
        public final Surface surface;
        public final MediaCrypto crypto;
        public final CodecListener listener;

        private CodecConfig(
                CodecOwner owner,
                MediaFormat format,
                SourceInfo source,
                Surface surface,
                MediaCrypto crypto,
                CodecListener listener
        ) {
            this.owner = owner;
            this.format = format;
            this.source = source;
            this.surface = surface;
            this.crypto = crypto;
            this.listener = listener;
        }

        /**
         * Builds a config with no surface; the listener is kept.
         */
        public static CodecConfig create(
                CodecOwner owner,
                MediaFormat format,
                SourceInfo source,
                MediaCrypto crypto,
                CodecListener listener
        ) {
            return new CodecConfig(owner, format, source, null, crypto, listener);
        }

        /**
         * Builds a config with a surface but a null listener, so no config carries both a surface
         * and a listener.
         */
        public static CodecConfig createWithSurface(
                CodecOwner owner,
                MediaFormat format,
                SourceInfo source,
                Surface surface,
                MediaCrypto crypto
        ) {
            return new CodecConfig(owner, format, source, surface, crypto, null);
        }
    }

    interface CodecFactory {

        /**
         * Shared instance built with the no-argument DefaultCodecFactory constructor;
         * MediaCodecFactories.createFactory instead builds a new one from a Context on each call.
         */
        @Deprecated
        CodecFactory DEFAULT = new DefaultCodecFactory();

        /**
         * Creates a new codec from the configuration.
         */
        MediaCodecWrapper createCodec(CodecConfig config) throws IOException;
    }

    /**
     * Only signals that input or output is ready; neither method carries a buffer index.
     */
    interface Callback {

        void onInputReady();

        void onOutputReady();
    }

}
