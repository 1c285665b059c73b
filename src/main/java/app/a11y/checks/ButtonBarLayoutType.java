/*
 * Supplies the appcompat ButtonBarLayout class, resolved by fully qualified name on construction,
 * as this LinearLayoutType subclass's view class.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class ButtonBarLayoutType extends LinearLayoutType {

    public final KClass<?> buttonBarLayoutClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.ButtonBarLayout");

    @Override
    public final KClass<?> getViewClass() {
        return buttonBarLayoutClass;
    }
}
