/*
 * Supplies the ContentLoadingProgressBar class, resolved by its fully qualified name when each
 * instance is built, as this ProgressBarHandler subclass's view class.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class ContentLoadingProgressBarType
        extends ProgressBarHandler {

    public final KClass<?> contentLoadingProgressBarClass =
            ClassNameKt.getKotlinClassOrNull("androidx.core.widget.ContentLoadingProgressBar");

    @Override
    public final KClass<?> getViewClass() {
        return contentLoadingProgressBarClass;
    }
}
