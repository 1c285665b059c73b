/*
 * Supplies the AppCompatCheckedTextView class, resolved by fully qualified name on construction,
 * as the view class overriding the CheckedTextViewType one.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class AppCompatCheckedTextViewType
        extends CheckedTextViewType {

    public final KClass<?> appCompatCheckedTextViewClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.AppCompatCheckedTextView");

    @Override
    public final KClass<?> getViewClass() {
        return appCompatCheckedTextViewClass;
    }
}
