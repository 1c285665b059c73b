/*
 * Supplies the internal ListMenuItemView class, separate from the appcompat variant, resolved by
 * name on construction as this LinearLayoutType's view class.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class InnerListMenuItemViewType extends LinearLayoutType {

    public final KClass<?> innerListMenuItemViewClass =
            ClassNameKt.getKotlinClassOrNull("com.android.internal.view.menu.ListMenuItemView");

    @Override
    public final KClass<?> getViewClass() {
        return innerListMenuItemViewClass;
    }
}
