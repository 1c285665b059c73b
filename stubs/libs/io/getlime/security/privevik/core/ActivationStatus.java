// Stand-in for the activation status of the PIN/biometric SDK the app names
// io.getlime.security.privevik (not served here), written from its caller (app.auth.PriveVikService).
package io.getlime.security.privevik.core;

public class ActivationStatus {
    public final int failCount;
    public final int maxFailCount;
    public final int state;

    public ActivationStatus(int failCount, int maxFailCount, int state) {
        this.failCount = failCount;
        this.maxFailCount = maxFailCount;
        this.state = state;
    }
}
