/*
 * Supplies SearchView's nested SearchAutoComplete class, resolved by its binary name on
 * construction, as the view class of this AppCompatAutoCompleteTextViewType subclass.
 */
package app.a11y.checks;

import app.util.ClassNameKt;
import kotlin.reflect.KClass;

public final class SearchAutoCompleteType extends AppCompatAutoCompleteTextViewType {

    public final KClass<?> searchAutoCompleteClass =
            ClassNameKt.getKotlinClassOrNull("androidx.appcompat.widget.SearchView$SearchAutoComplete");

    @Override
    public final KClass<?> getViewClass() {
        return searchAutoCompleteClass;
    }
}
