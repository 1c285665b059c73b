/*
 * Reports the appcompat ListMenuItemView class, looked up by fully qualified name per instance, as
 * this LinearLayoutType subclass's view class.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class ListMenuItemViewType extends LinearLayoutType {

    public final KClass<?> listMenuItemViewClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.view.menu.ListMenuItemView");

    @Override
    public final KClass<?> getViewClass() {
        return listMenuItemViewClass;
    }
}
