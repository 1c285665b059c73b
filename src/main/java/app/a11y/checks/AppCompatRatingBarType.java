/*
 * Reports the AppCompatRatingBar class, looked up by fully qualified name per instance, as the
 * view class of this RatingBarCheck subclass.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class AppCompatRatingBarType extends RatingBarCheck {

    public final KClass<?> appCompatRatingBarClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.AppCompatRatingBar");

    @Override
    public final KClass<?> getViewClass() {
        return appCompatRatingBarClass;
    }
}
