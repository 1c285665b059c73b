/*
 * Reports the internal DecorView class, looked up by fully qualified name when each instance is
 * built, as this GroupViewTreeWalker's view class.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;
import view.GroupViewTreeWalker;

public final class DecorViewType extends GroupViewTreeWalker {

    public final KClass<?> decorViewClass =
            ClassNameKt.getKotlinClassOrNull("com.android.internal.policy.DecorView");

    @Override
    public final KClass<?> getViewClass() {
        return decorViewClass;
    }
}
