/*
 * Supplies PopupWindow's nested PopupBackgroundView class, resolved by binary name on
 * construction, as the view class of this ClockDetector subclass.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class PopupBackgroundViewType extends ClockDetector {

    public final KClass<?> popupBackgroundViewClass =
            ClassNameKt.getKotlinClassOrNull("android.widget.PopupWindow$PopupBackgroundView");

    @Override
    public final KClass<?> getViewClass() {
        return popupBackgroundViewClass;
    }
}
