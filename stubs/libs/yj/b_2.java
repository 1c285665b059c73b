// Stand-in for part of the PIN/biometric SDK the app names io.getlime.security.privevik (not served
// here), under the short name the code uses; written from the tree's callers (Kj/*) only.
// A keychain: byte values stored under string keys.
package yj;

public interface b_2 {
    byte[] d(String key);

    void b(byte[] data, String key);
}
