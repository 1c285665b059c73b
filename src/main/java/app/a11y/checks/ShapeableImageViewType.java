/*
 * Supplies the ShapeableImageView class, resolved by fully qualified name on construction, as the
 * view class of this ImageViewType subclass.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class ShapeableImageViewType extends ImageViewType {

    public final KClass<?> shapeableImageViewClass =
            ClassNameKt.getKotlinClassOrNull("com.google.android.material.imageview.ShapeableImageView");

    @Override
    public final KClass<?> getViewClass() {
        return shapeableImageViewClass;
    }
}
