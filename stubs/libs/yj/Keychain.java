// Stand-in for part of the PIN/biometric SDK the app names io.getlime.security.privevik (not served
// here), under the short name the code uses; written from the tree's callers (Kj/*) only.
// A keychain: byte values stored under string keys.
package yj;

public interface Keychain {
    byte[] getData(String key);

    void putData(byte[] data, String key);
}
