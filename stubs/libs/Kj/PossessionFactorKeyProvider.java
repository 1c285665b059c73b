// Stand-in for part of the PIN/biometric SDK the app names io.getlime.security.privevik (not served
// here), under the short name the code uses; written from the tree's callers (Kj/*) only.
// Provides the key that encrypts the possession factor on this device.
package Kj;

import android.content.Context;

public interface PossessionFactorKeyProvider {
    byte[] getPossessionFactorKey(Context context);
}
