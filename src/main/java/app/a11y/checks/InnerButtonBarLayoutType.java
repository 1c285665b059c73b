/*
 * Reports the internal ButtonBarLayout class, distinct from the appcompat one, looked up by name
 * per instance as this LinearLayoutType's view class.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class InnerButtonBarLayoutType extends LinearLayoutType {

    public final KClass<?> innerButtonBarLayoutClass =
            ClassNameKt.getKotlinClassOrNull("com.android.internal.widget.ButtonBarLayout");

    @Override
    public final KClass<?> getViewClass() {
        return innerButtonBarLayoutClass;
    }
}
