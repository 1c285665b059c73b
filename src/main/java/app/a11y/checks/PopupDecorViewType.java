/*
 * Reports PopupWindow's nested PopupDecorView class, looked up by binary name per instance, as
 * this ClockDetector subclass's view class.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class PopupDecorViewType extends ClockDetector {

    public final KClass<?> popupDecorViewClass =
            ClassNameKt.getKotlinClassOrNull("android.widget.PopupWindow$PopupDecorView");

    @Override
    public final KClass<?> getViewClass() {
        return popupDecorViewClass;
    }
}
