// Stand-in for the crypto helper of the PIN/biometric SDK the app names io.getlime.security.privevik
// (not served here), written from its one caller (Kj.DevicePossessionFactorKeyProvider): a fixed-length digest of the given bytes.
package io.getlime.security.privevik.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class CryptoUtils {
    private CryptoUtils() {
    }

    /** The SHA-256 digest of data, cut to length bytes. */
    public static byte[] hashSha256(byte[] data, int length) {
        try {
            return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(data), length);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
