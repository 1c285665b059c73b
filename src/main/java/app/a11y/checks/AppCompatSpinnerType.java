/*
 * Reports the AppCompatSpinner class, looked up by fully qualified name per instance, as the view
 * class of this SpinnerType subclass.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class AppCompatSpinnerType extends SpinnerType {

    public final KClass<?> appCompatSpinnerClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.AppCompatSpinner");

    @Override
    public final KClass<?> getViewClass() {
        return appCompatSpinnerClass;
    }
}
