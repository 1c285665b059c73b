// Stand-in for part of the PIN/biometric SDK the app names io.getlime.security.privevik (not served
// here), under the short name the code uses; written from the tree's callers (Kj/*) only.
// Supplies the two executors the SDK runs its work on.
package Dj;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
    Executor getSerialExecutor();

    Executor getConcurrentExecutor();
}
