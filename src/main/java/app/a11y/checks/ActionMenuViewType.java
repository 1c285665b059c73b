/*
 * Supplies the ActionMenuView class, resolved by name on construction, as the view class for this
 * LinearLayoutType subclass.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class ActionMenuViewType extends LinearLayoutType {

    public final KClass<?> actionMenuViewClass =
            ClassNameKt.getKotlinClassOrNull("android.widget.ActionMenuView");

    @Override
    public final KClass<?> getViewClass() {
        return actionMenuViewClass;
    }
}
