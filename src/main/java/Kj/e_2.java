package Kj;

import androidx.annotation.NonNull;

public class e_2 implements n_2 {

    private final yj.b_2 a;

    public e_2(@NonNull yj.b_2 storage) {
        this.a = storage;
    }

    @Override
    public byte[] a(@NonNull String key) {
        return a.d(key);
    }

    @Override
    public void b(@NonNull String key, @NonNull byte[] data) {
        // The storage takes the data before the key, the reverse of this method's order.
        a.b(data, key);
    }
}
