/*
 * Reports the SimpleMonthView class, looked up by fully qualified name when each instance is
 * built, as this plain ViewTreeWalker's view class.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;
import view.ViewTreeWalker;

public final class SimpleMonthViewType
        extends ViewTreeWalker {

    public final KClass<?> simpleMonthViewClass =
            ClassNameKt.getKotlinClassOrNull("android.widget.SimpleMonthView");

    @Override
    public final KClass<?> getViewClass() {
        return simpleMonthViewClass;
    }
}
