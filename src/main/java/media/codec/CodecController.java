/*
 * Package-private interface for driving a codec: start, pause, flush and shutdown, plus queuing
 * plain or encrypted input buffers and passing parameter bundles.
 */
package media.codec;

import android.os.Bundle;

import crypto.CryptoInfo;

interface CodecController {

    void start();

    void pause();

    void shutdown();

    void flush();

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, int offset, CryptoInfo info, long presentationTimeUs, int flags);

    void setParameters(Bundle bundle);
}
