/*
 * Supplies the internal NumericTextView class, resolved by fully qualified name on construction,
 * as this TextViewCheck subclass's view class.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class NumericTextViewType extends TextViewCheck {

    public final KClass<?> numericTextViewClass =
            ClassNameKt.getKotlinClassOrNull("com.android.internal.widget.NumericTextView");

    @Override
    public final KClass<?> getViewClass() {
        return numericTextViewClass;
    }
}
