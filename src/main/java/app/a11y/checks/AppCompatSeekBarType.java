/*
 * Supplies the AppCompatSeekBar class, resolved by name on construction, in place of the plain
 * SeekBar class that SeekBarType reports.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class AppCompatSeekBarType extends SeekBarType {

    public final KClass<?> appCompatSeekBarClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.AppCompatSeekBar");

    @Override
    public final KClass<?> getViewClass() {
        return appCompatSeekBarClass;
    }
}
