/*
 * Derives a device-bound key. It concatenates the Android ID (left out when null), the
 * manufacturer and the model, then hashes the text with CryptoUtils.hashSha256 using a length
 * argument of 16.
 */
package Kj;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import io.getlime.security.privevik.core.CryptoUtils;

public class DevicePossessionFactorKeyProvider implements PossessionFactorKeyProvider {

    @Override
    @NonNull
    public byte[] getPossessionFactorKey(@NonNull Context context) {
        StringBuilder sb = new StringBuilder();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null) {
            sb.append(androidId);
        }
        sb.append(Build.MANUFACTURER);
        sb.append(Build.MODEL);
        return deriveKey(sb.toString());
    }

    @NonNull
    private static byte[] deriveKey(@NonNull String key) {
        // getBytes uses the platform default charset, so the key depends on that charset as well
        // as on the text.
        return CryptoUtils.hashSha256(key.getBytes(), 16);
    }
}
