/*
 * Supplies the RadioGroup class from a compile-time reference through Kotlin reflection, as the
 * view class of this LinearLayoutType subclass.
 */
package app.a11y.checks;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class RadioGroupType extends LinearLayoutType {

    public final KClass<?> radioGroupClass =
            Reflection.getOrCreateKotlinClass(RadioGroup.class);

    @Override
    public final KClass<?> getViewClass() {
        return radioGroupClass;
    }
}
