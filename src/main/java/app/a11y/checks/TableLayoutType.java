/*
 * Reports the TableLayout class from a compile-time reference through Kotlin reflection, as the
 * view class of this LinearLayoutType subclass.
 */
package app.a11y.checks;

import android.widget.TableLayout;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TableLayoutType extends LinearLayoutType {

    public final KClass<?> tableLayoutClass =
            Reflection.getOrCreateKotlinClass(TableLayout.class);

    @Override
    public final KClass<?> getViewClass() {
        return tableLayoutClass;
    }
}
