/*
 * Reports the NavigationView class, looked up by fully qualified name per instance, as the view
 * class of this ScrimInsetsFrameLayoutType subclass.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class NavigationViewType extends ScrimInsetsFrameLayoutType {

    public final KClass<?> navigationViewClass =
            ClassNameKt.getKotlinClassOrNull("com.google.android.material.navigation.NavigationView");

    @Override
    public final KClass<?> getViewClass() {
        return navigationViewClass;
    }
}
