/*
 * Reports the AppCompatCheckBox class, looked up by name per instance, as the view class; left
 * overridable for further subclasses.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public class AppCompatCheckBoxType extends CheckBoxType {

    public final KClass<?> appCompatCheckBoxClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.AppCompatCheckBox");

    @Override
    public KClass<?> getViewClass() {
        return appCompatCheckBoxClass;
    }
}
