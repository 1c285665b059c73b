/*
 * Supplies the NavigationMenuView class, resolved by fully qualified name on construction, as the
 * view class of this RecyclerViewDetector subclass.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class NavigationMenuViewType extends RecyclerViewDetector {

    public final KClass<?> navigationMenuViewClass =
            ClassNameKt.getKotlinClassOrNull("com.google.android.material.internal.NavigationMenuView");

    @Override
    public final KClass<?> getViewClass() {
        return navigationMenuViewClass;
    }
}
