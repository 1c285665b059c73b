/*
 * Reports the FlexboxLayout class, looked up by fully qualified name when each instance is built,
 * as this GroupViewTreeWalker's view class.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;
import view.GroupViewTreeWalker;

public final class FlexboxLayoutType extends GroupViewTreeWalker {

    public final KClass<?> flexboxLayoutClass =
            ClassNameKt.getKotlinClassOrNull("com.google.android.flexbox.FlexboxLayout");

    @Override
    public final KClass<?> getViewClass() {
        return flexboxLayoutClass;
    }
}
