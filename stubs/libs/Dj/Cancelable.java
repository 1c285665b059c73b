// Stand-in for part of the PIN/biometric SDK the app names io.getlime.security.privevik (not served
// here), under the short name the code uses; written from the tree's callers (Kj/*) only.
// A task that can be cancelled.
package Dj;

public interface Cancelable {
    void cancel();
}
