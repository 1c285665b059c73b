/*
 * Reports the ActionBarContextView class, looked up by its fully qualified name when each instance
 * is built, as this GroupViewTreeWalker's view class.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;
import view.GroupViewTreeWalker;

public final class ActionBarContextViewType extends GroupViewTreeWalker {

    public final KClass<?> actionBarContextViewClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.ActionBarContextView");

    @Override
    public final KClass<?> getViewClass() {
        return actionBarContextViewClass;
    }
}
