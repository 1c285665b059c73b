/*
 * Reports the CheckBox class via a compile-time reference wrapped by Kotlin reflection;
 * AppCompatCheckBoxType overrides it.
 */
package app.a11y.checks;

import android.widget.CheckBox;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class CheckBoxType extends CompoundButtonCheck {

    public final KClass<?> checkBoxClass =
            Reflection.getOrCreateKotlinClass(CheckBox.class);

    @Override
    public KClass<?> getViewClass() {
        return checkBoxClass;
    }
}
