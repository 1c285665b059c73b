/*
 * Supplies the appcompat Toolbar class, resolved by fully qualified name on construction, as this
 * GroupViewTreeWalker's view class.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;
import view.GroupViewTreeWalker;

public final class ToolbarType extends GroupViewTreeWalker {

    public final KClass<?> toolbarClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.Toolbar");

    @Override
    public final KClass<?> getViewClass() {
        return toolbarClass;
    }
}
