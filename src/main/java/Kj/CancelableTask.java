/*
 * Cancelable that sets a lock-guarded flag once and then notifies its listener. cancel reads the
 * state under the object's lock and runs the callbacks after releasing it, so a repeated or
 * concurrent cancel returns early and the listener fires at most once.
 */
package Kj;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

public class CancelableTask implements Dj.Cancelable {

    public interface OnCancelListener {
        void onCancel();
    }

    private final OnCancelListener cancelListener;

    private CancellationSignal cancellationSignal;
    private boolean canceled;

    public CancelableTask(@NonNull OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public boolean isCanceled() {
        synchronized (this) {
            return canceled;
        }
    }

    @Override
    public void cancel() {
        CancellationSignal signal;
        OnCancelListener listener;
        synchronized (this) {
            // A second call stops here, before any callback.
            if (canceled) {
                return;
            }
            canceled = true;
            signal = cancellationSignal;
            listener = cancelListener;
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
