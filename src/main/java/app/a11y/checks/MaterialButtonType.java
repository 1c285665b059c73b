/*
 * Supplies the MaterialButton class, resolved by fully qualified name on construction, replacing
 * the AppCompatButton class its parent type reports.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class MaterialButtonType extends AppCompatButtonType {

    public final KClass<?> materialButtonClass =
            ClassNameKt.getKotlinClassOrNull("com.google.android.material.button.MaterialButton");

    @Override
    public final KClass<?> getViewClass() {
        return materialButtonClass;
    }
}
