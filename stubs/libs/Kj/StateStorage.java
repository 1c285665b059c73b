// Stand-in for part of the PIN/biometric SDK the app names io.getlime.security.privevik (not served
// here), under the short name the code uses; written from the tree's callers (Kj/*) only.
// Keeps the SDK state: bytes read and written under a key.
package Kj;

public interface StateStorage {
    byte[] loadState(String key);

    void saveState(String key, byte[] data);
}
