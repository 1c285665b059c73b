package Kj;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

/**
 * Cancels at most once: later calls return early, so the signal and the listener fire only once.
 */
public class a_2 implements Dj.a_2 {

    public interface a_3 {
        void onCancel();
    }

    private final a_3 b;

    private CancellationSignal c;
    private boolean a;

    public a_2(@NonNull a_3 listener) {
        this.b = listener;
    }

    /**
     * Read under the lock, so a cancel from another thread is seen.
     */
    public boolean a() {
        synchronized (this) {
            return a;
        }
    }

    @Override
    public void cancel() {
        CancellationSignal signal;
        a_3 listener;
        synchronized (this) {
            if (a) {
                return;
            }
            a = true;
            signal = c;
            listener = b;
        }

        // callbacks run outside the lock
        if (signal != null) {
            signal.cancel();
        }

        if (listener != null) {
            listener.onCancel();
        }
    }
}
