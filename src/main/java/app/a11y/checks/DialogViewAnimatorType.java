/*
 * Reports the internal DialogViewAnimator class, looked up by fully qualified name per instance,
 * as the view class of this ViewAnimatorType subclass.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class DialogViewAnimatorType extends ViewAnimatorType {

    public final KClass<?> dialogViewAnimatorClass =
            ClassNameKt.getKotlinClassOrNull("com.android.internal.widget.DialogViewAnimator");

    @Override
    public final KClass<?> getViewClass() {
        return dialogViewAnimatorClass;
    }
}
