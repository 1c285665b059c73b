/*
 * Reports the LinearLayoutCompat class, looked up by fully qualified name when each instance is
 * built, as the view class; AlertDialogLayoutType overrides it.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;
import view.GroupViewTreeWalker;

public class LinearLayoutCompatType extends GroupViewTreeWalker {

    public final KClass<?> linearLayoutCompatClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.LinearLayoutCompat");

    @Override
    public KClass<?> getViewClass() {
        return linearLayoutCompatClass;
    }
}
