/*
 * Supplies the AutoCompleteTextView class, obtained from a compile-time class reference through
 * Kotlin reflection rather than by name, as this EditTextType subclass's view class.
 */
package app.a11y.checks;

import android.widget.AutoCompleteTextView;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class AutoCompleteTextViewType extends EditTextType {

    public final KClass<?> autoCompleteTextViewClass =
            Reflection.getOrCreateKotlinClass(AutoCompleteTextView.class);

    @Override
    public KClass<?> getViewClass() {
        return autoCompleteTextViewClass;
    }
}
