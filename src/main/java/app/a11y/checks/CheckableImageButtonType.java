/*
 * Supplies the CheckableImageButton class, resolved by fully qualified name on construction, as
 * the view class of this ImageButtonType subclass.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class CheckableImageButtonType extends ImageButtonType {

    public final KClass<?> checkableImageButtonClass =
            ClassNameKt.getKotlinClassOrNull("com.google.android.material.internal.CheckableImageButton");

    @Override
    public final KClass<?> getViewClass() {
        return checkableImageButtonClass;
    }
}
