/*
 * Cancelable that fans cancel out to the cancelables added to it, under the object's own lock.
 * With keepLastOnly set, each add drops the earlier ones, so only the newest is canceled.
 */
package Kj;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Thread-safe cancelable that cancels every cancelable added to it.
 * When created with {@code true}, only the most recently added one is kept.
 */
public class CompositeCancelableTask implements Dj.Cancelable {

    private final ArrayList<Dj.Cancelable> cancelables;
    private final boolean keepLastOnly;
    private boolean canceled;

    public CompositeCancelableTask(boolean keepLastOnly) {
        this.keepLastOnly = keepLastOnly;
        this.cancelables = new ArrayList<>(1);
    }

    public void addCancelable(@NonNull Dj.Cancelable cancelable) {
        synchronized (this) {
            if (!canceled) {
                if (keepLastOnly) {
                    cancelables.clear();
                }
                cancelables.add(cancelable);
            } else {
                Lj.SdkLog.error("CompositeCancelableTask is already canceled.");
                cancelable.cancel();
            }
        }

    }

    @Override
    public void cancel() {
        synchronized (this) {
            if (canceled) {
                return;
            }

            canceled = true;
            // Children are canceled while this lock is held, so their cancel methods run inside
            // it.
            for (Dj.Cancelable cancelable : cancelables) {
                cancelable.cancel();
            }
        }
    }


}
