/*
 * Supplies the DialogTitle class, resolved by name on construction, replacing the
 * AppCompatTextView class its parent type reports.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class DialogTitleType extends AppCompatTextViewType {

    public final KClass<?> dialogTitleClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.DialogTitle");

    @Override
    public final KClass<?> getViewClass() {
        return dialogTitleClass;
    }

}
