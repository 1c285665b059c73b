/*
 * Reports the MaterialCheckBox class, looked up by fully qualified name per instance, replacing
 * the AppCompatCheckBox class its parent type reports.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class MaterialCheckBoxType extends AppCompatCheckBoxType {

    public final KClass<?> materialCheckBoxClass =
            ClassNameKt.getKotlinClassOrNull("com.google.android.material.checkbox.MaterialCheckBox");

    @Override
    public final KClass<?> getViewClass() {
        return materialCheckBoxClass;
    }
}
