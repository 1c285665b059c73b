/*
 * Supplies the AppCompatTextView class, resolved by name on construction, as the view class;
 * DialogTitleType overrides it in turn.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public class AppCompatTextViewType extends TextViewCheck {

    public final KClass<?> appCompatTextViewClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.AppCompatTextView");

    @Override
    public KClass<?> getViewClass() {
        return appCompatTextViewClass;
    }
}
