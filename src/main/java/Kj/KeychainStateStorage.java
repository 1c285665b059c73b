/*
 * Keeps StateStorage's state bytes in a keychain under string keys: loadState reads them back
 * through getData, and saveState writes them through putData.
 */
package Kj;

import androidx.annotation.NonNull;

public class KeychainStateStorage implements StateStorage {

    private final yj.Keychain keychain;

    public KeychainStateStorage(@NonNull yj.Keychain storage) {
        this.keychain = storage;
    }

    @Override
    public byte[] loadState(@NonNull String key) {
        return keychain.getData(key);
    }

    @Override
    public void saveState(@NonNull String key, @NonNull byte[] data) {
        // putData takes the bytes before the key, the reverse of saveState's parameter order.
        keychain.putData(data, key);
    }
}
