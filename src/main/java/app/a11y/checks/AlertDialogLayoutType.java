/*
 * Reports the AlertDialogLayout class, looked up by fully qualified name per instance, as the view
 * class of this LinearLayoutCompatType subclass.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class AlertDialogLayoutType extends LinearLayoutCompatType {

    public final KClass<?> alertDialogLayoutClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.AlertDialogLayout");

    @Override
    public final KClass<?> getViewClass() {
        return alertDialogLayoutClass;
    }
}
