/*
 * Reports AlertController's nested RecycleListView class, looked up by binary name per instance,
 * as the view class of this Job subclass.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class RecycleListViewType extends Job {

    public final KClass<?> recycleListViewClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.app.AlertController$RecycleListView");

    @Override
    public final KClass<?> getViewClass() {
        return recycleListViewClass;
    }
}
