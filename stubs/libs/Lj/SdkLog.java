// Stand-in for part of the PIN/biometric SDK the app names io.getlime.security.privevik (not served
// here), under the short name the code uses; written from the tree's callers (Kj/*) only.
// The SDK log: messages go to the Android log.
package Lj;

public final class SdkLog {
    private SdkLog() {
    }

    public static void error(String message) {
        android.util.Log.e("PriveVik", message);
    }
}
