package Kj;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Thread-safe cancelable that cancels every cancelable added to it.
 * When created with {@code true}, only the most recently added one is kept.
 */
public class b_2 implements Dj.a_2 {

    private final ArrayList<Dj.a_2> c;
    private final boolean a;
    private boolean b;

    public b_2(boolean keepLastOnly) {
        this.a = keepLastOnly;
        this.c = new ArrayList<>(1);
    }

    /**
     * Once canceled, new entries are canceled immediately. With keepLastOnly, replaced entries are
     * dropped without being canceled.
     */
    public void a(@NonNull Dj.a_2 cancelable) {
        synchronized (this) {
            if (!b) {
                if (a) {
                    c.clear();
                }
                c.add(cancelable);
            } else {
                Lj.a_2.a("CompositeCancelableTask is already canceled.");
                cancelable.cancel();
            }
        }

    }

    @Override
    public void cancel() {
        synchronized (this) {
            if (b) {
                return;
            }

            b = true;
            // Children are canceled while the lock is held, and the list is not cleared
            // afterwards.
            for (Dj.a_2 cancelable : c) {
                cancelable.cancel();
            }
        }
    }


}
