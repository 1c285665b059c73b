/*
 * Supplies the LinearLayout class from a compile-time reference through Kotlin reflection; many
 * layout types in this package extend it and override the view class.
 */
package app.a11y.checks;

import android.widget.LinearLayout;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import view.GroupViewTreeWalker;

public class LinearLayoutType extends GroupViewTreeWalker {

    public final KClass<?> linearLayoutClass =
            Reflection.getOrCreateKotlinClass(LinearLayout.class);

    @Override
    public KClass<?> getViewClass() {
        return linearLayoutClass;
    }
}
