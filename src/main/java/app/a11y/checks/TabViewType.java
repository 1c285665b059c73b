package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

/**
 * Supplies TabLayout's nested TabView class, resolved by binary name on construction, as this
 * LinearLayoutType subclass's view class.
 */
public final class TabViewType extends LinearLayoutType {

    public final KClass<?> tabViewClass =
            ClassNameKt.getKotlinClassOrNull("com.google.android.material.tabs.TabLayout$TabView");

    @Override
    public final KClass<?> getViewClass() {
        return tabViewClass;
    }
}
