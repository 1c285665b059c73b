package Kj;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Provides a serial executor and the shared AsyncTask thread pool.
 */
public class c_2 implements Dj.c_2 {
    private Executor a;

    @Override
    @NonNull
    public Executor a() {
        // Created on the first call. Later calls return the same serial executor.
        if (a == null) {
            a = new b_2();
        }
        return a;
    }

    @Override
    @NonNull
    public Executor b() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }

    // Runs the queued tasks one after another on the thread pool.
    private static class b_2 implements Executor {

        /**
         * e is the task currently submitted to the pool. Null means the queue is idle.
         */
        final ArrayDeque<Runnable> d = new ArrayDeque<>();
        Runnable e;

        protected synchronized void a() {
            if ((e = d.poll()) != null) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(e);
            }
        }

        public synchronized void execute(final Runnable command) {
            d.offer(new Runnable() {
                public void run() {
                    try {
                        command.run();
                    } finally {
                        // In finally, so a throwing task still hands over to the next one.
                        b_2.this.a();
                    }
                }
            });
            // While a task is running, its finally block starts this one later.
            if (e == null) {
                a();
            }
        }
    }
}
