/*
 * Reports the SeekBar class from a compile-time reference through Kotlin reflection;
 * AppCompatSeekBarType overrides it with the appcompat variant.
 */
package app.a11y.checks;

import android.widget.SeekBar;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class SeekBarType extends SeekBarCheck {

    public final KClass<?> seekBarClass2 =
            Reflection.getOrCreateKotlinClass(SeekBar.class);

    @Override
    public KClass<?> getViewClass() {
        return seekBarClass2;
    }
}
