/*
 * Creates threads that are non-daemon and at normal priority, named "sl-" plus a factory number,
 * the pool name and a thread number. The factory number comes from a static counter shared by all
 * instances, and the thread number from a per-instance counter. So the first factory built with
 * "io" names its threads sl-1-io-1, sl-1-io-2 and so on.
 */
package threads2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger poolCount = new AtomicInteger(1);

    private final ThreadGroup group;
    private final AtomicInteger threadCount = new AtomicInteger(1);
    private final String namePrefix;

    public NamedThreadFactory(String poolName) {
        final SecurityManager securityManager = System.getSecurityManager();
        // The thread group is fixed at construction: the security manager's group if one is
        // installed, otherwise the constructing thread's group.
        group = (securityManager != null)
                ? securityManager.getThreadGroup()
                : Thread.currentThread().getThreadGroup();
        namePrefix = "sl-" + poolCount.getAndIncrement() + "-" + poolName + "-";
    }

    @Override
    public Thread newThread(Runnable r) {
        final Thread t = new Thread(group, r, namePrefix + threadCount.getAndIncrement(), 0);
        // A new Thread inherits its daemon status and priority from the thread that calls
        // newThread, so both are reset here. A stack size of 0 leaves the platform default.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }
}
