/*
 * Abstract base for the search screen binding. It exposes the search input, its surrounding input
 * layout and the results list, and holds two variables: an error presentation (item) and the
 * search view model. A subclass such as SearchFieldBinding writes both variables in its setters
 * and rebinds the views from them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.viewstate.ErrorPresentation;
import cz.garrimex.sazkabet.velderio.search.ui.SearchViewModel;

public abstract class SearchBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText searchInput;
    /**
     * Results list whose visibility the subclass drives from the model's loading and content
     * state.
     */
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final TextInputLayout searchLayout;
    protected ErrorPresentation item;
    /**
     * Source of the query text, view state and error handling; a subclass reads it on every
     * rebind.
     */
    protected SearchViewModel searchModel;

    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText SearchInput
        , RecyclerView ResultsList
        , TextInputLayout SearchLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = SearchInput;
        this.resultsList = ResultsList;
        this.searchLayout = SearchLayout;
    }
    public abstract void setItem(ErrorPresentation Item);
    /**
     * Returns the value last passed to setItem, or null if none was set.
     */
    public ErrorPresentation getItem() {
        return item;
    }
}
