/*
 * Reports the AppCompatToggleButton class, looked up by name per instance, in place of the
 * ToggleButton class its parent type reports.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class AppCompatToggleButtonType extends ToggleButtonType {

    public final KClass<?> appCompatToggleButtonClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.AppCompatToggleButton");

    @Override
    public final KClass<?> getViewClass() {
        return appCompatToggleButtonClass;
    }
}
