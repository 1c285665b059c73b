/*
 * Supplies the TableRow class from a compile-time reference through Kotlin reflection, as the view
 * class of this LinearLayoutType subclass.
 */
package app.a11y.checks;

import android.widget.TableRow;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TableRowType extends LinearLayoutType {

    public final KClass<?> tableRowClass =
            Reflection.getOrCreateKotlinClass(TableRow.class);

    @Override
    public final KClass<?> getViewClass() {
        return tableRowClass;
    }
}
