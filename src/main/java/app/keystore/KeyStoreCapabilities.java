/*
 * Probes the device once, in the constructor, for three things: StrongBox keystore support,
 * whether the AndroidKeyStore provider can be obtained, and a maker and API-level compatibility
 * rule. The results are cached in final fields, together with the caller's request flag, and
 * exposed through the StorageCapabilities methods. Each getter only reads one flag or ANDs two of
 * them, so answers never change after construction. The request flag affects only
 * isUserAuthRequired.
 */
package app.keystore;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Locale;

import security.storage.StorageCapabilities;

public class KeyStoreCapabilities implements StorageCapabilities {

    private final boolean strongBoxSupported;
    private final boolean strongBoxRequested;
    private final boolean keyStoreSupported;
    private final boolean huaweiCompatible;

    /**
     * All probes run here, so constructing this object touches the package manager and the
     * keystore provider; reuse one instance instead of rebuilding it per query.
     */
    public KeyStoreCapabilities(@NonNull Context appContext, boolean requested) {
        strongBoxSupported = hasStrongBoxKeyStore(appContext);
        strongBoxRequested = requested;
        keyStoreSupported = hasAndroidKeyStore(appContext);
        huaweiCompatible = isHuaweiCompatible(appContext);
    }

    // Huawei devices are only treated as compatible above API 23; all other makers are.
    private static boolean isHuaweiCompatible(@NonNull Context appContext) {
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device locale,
        // where a default-locale lowercase could change letters.
        final String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        final int SDK_VERSION = Build.VERSION.SDK_INT;
        if (manufacturer.equals("huawei")) {
            return SDK_VERSION > Build.VERSION_CODES.M;
        }
        return true;
    }

    /**
     * Returns true only on API 23 or later when getInstance for the AndroidKeyStore provider
     * succeeds. An older API or a KeyStoreException yields false. The keystore is obtained but
     * never loaded.
     */
    private static boolean hasAndroidKeyStore(@NonNull Context appContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                if (ks != null) {
                    return true;
                }
            } catch (KeyStoreException e) {
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.P)
    private static boolean hasStrongBoxKeyStore(@NonNull Context appContext) {
        // Below API 28 (P) this returns false without asking the package manager, so the StrongBox
        // feature is only queried where the platform defines it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final PackageManager packageManager =
                    appContext.getPackageManager();
            // FEATURE_STRONGBOX_KEYSTORE representing a device supports 'StrongBox'
            //  which hosted in a separated chipset, while FEATURE_HARDWARE_KEYSTORE represents
            //  a device supports Hardware-backed Keystore which is probably contained in TEE.
            return packageManager.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE);
        }
        return false;
    }

    @Override
    public boolean supportsStrongBox() {
        return strongBoxSupported;
    }

    @Override
    public boolean isHardwareBacked() {
        return keyStoreSupported;
    }

    @Override
    public boolean isUserAuthRequired() {
        // Both flags must hold. For example, a StrongBox device constructed with requested=false
        // reports false here.
        return strongBoxSupported && strongBoxRequested;
    }

    @Override
    public boolean isRandomizedEncryption() {
        // Example: an API 23 device from the excluded maker has the keystore but reports false,
        // because compatibility there needs an API above 23.
        return keyStoreSupported && huaweiCompatible;
    }
}
