package Kj;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Provides a serial executor and the shared AsyncTask thread pool.
 */
public class AsyncTaskExecutorProvider implements Dj.ExecutorProvider {
    private Executor serialExecutor;

    @Override
    @NonNull
    public Executor getSerialExecutor() {
        // Created on the first call. Later calls return the same serial executor.
        if (serialExecutor == null) {
            serialExecutor = new SerialExecutor();
        }
        return serialExecutor;
    }

    @Override
    @NonNull
    public Executor getConcurrentExecutor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }

    // Runs the queued tasks one after another on the thread pool.
    private static class SerialExecutor implements Executor {

        /**
         * active is the task currently submitted to the pool. Null means the queue is idle.
         */
        final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        Runnable active;

        protected synchronized void scheduleNext() {
            if ((active = tasks.poll()) != null) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(active);
            }
        }

        public synchronized void execute(final Runnable command) {
            tasks.offer(new Runnable() {
                public void run() {
                    try {
                        command.run();
                    } finally {
                        // In finally, so a throwing task still hands over to the next one.
                        SerialExecutor.this.scheduleNext();
                    }
                }
            });
            // While a task is running, its finally block starts this one later.
            if (active == null) {
                scheduleNext();
            }
        }
    }
}
