/*
 * Reports the CheckedTextView class, obtained from a compile-time reference through Kotlin
 * reflection, as the view class; AppCompatCheckedTextViewType overrides it.
 */
package app.a11y.checks;

import android.widget.CheckedTextView;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class CheckedTextViewType extends TextViewCheck {

    public final KClass<?> checkedTextViewClass =
            Reflection.getOrCreateKotlinClass(CheckedTextView.class);

    @Override
    public KClass<?> getViewClass() {
        return checkedTextViewClass;
    }
}
