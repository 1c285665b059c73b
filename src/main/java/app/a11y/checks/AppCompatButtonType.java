/*
 * Supplies the AppCompatButton class, resolved by name on construction, as the view class;
 * subclasses may override it again.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public class AppCompatButtonType extends ButtonHandler {

    public final KClass<?> appCompatButtonClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.AppCompatButton");

    @Override
    public KClass<?> getViewClass() {
        return appCompatButtonClass;
    }
}
