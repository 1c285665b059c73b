/*
 * Reports the ToggleButton class from a compile-time reference through Kotlin reflection;
 * AppCompatToggleButtonType overrides it with its appcompat variant.
 */
package app.a11y.checks;

import android.widget.ToggleButton;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class ToggleButtonType extends CompoundButtonCheck {

    public final KClass<?> toggleButtonClass =
            Reflection.getOrCreateKotlinClass(ToggleButton.class);

    @Override
    public KClass<?> getViewClass() {
        return toggleButtonClass;
    }
}
