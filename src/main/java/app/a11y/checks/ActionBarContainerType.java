/*
 * Supplies the ActionBarContainer class, resolved by fully qualified name on construction, as the
 * view class reported by this ClockDetector subclass.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class ActionBarContainerType extends ClockDetector {

    public final KClass<?> actionBarContainerClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.ActionBarContainer");

    @Override
    public final KClass<?> getViewClass() {
        return actionBarContainerClass;
    }
}
