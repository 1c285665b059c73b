// Stand-in for part of the PIN/biometric SDK the app names io.getlime.security.privevik (not served
// here), under the short name the code uses; written from the tree's callers (Kj/*) only.
// Base of an SDK task that reports a result of type T, or the failure, once it ends.
package Kj;

public abstract class ResultTask<T> {
    protected ResultTask(Object owner, Object executor, Object listener) {
    }

    public abstract void i();

    public abstract void h(T result, Throwable t);
}
