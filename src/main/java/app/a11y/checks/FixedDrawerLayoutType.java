/*
 * Supplies the FixedDrawerLayout class, resolved by fully qualified name on construction, as the
 * view class of this DrawerLayoutType subclass.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class FixedDrawerLayoutType extends DrawerLayoutType {

    public final KClass<?> fixedDrawerLayoutClass =
            ClassNameKt.getKotlinClassOrNull("androidx.drawerlayout.widget.FixedDrawerLayout");

    @Override
    public final KClass<?> getViewClass() {
        return fixedDrawerLayoutClass;
    }
}
