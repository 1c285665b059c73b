/*
 * Binds the search screen: a text field two-way bound to the model's query, a progress bar, the
 * results list and an included error panel. Loading and content come from LiveData and the query
 * from a StateFlow. Each is registered in its own slot, so a change marks one dirty bit and
 * triggers a rebind. Typing flows back through textWatcher into the query, and the query's change
 * rebinds the field. Bits: 0x1 loading, 0x2 content, 0x4 query, 0x8 item, 0x10 model, 0x20 full
 * invalidation; 0x40 and 0x80 record the content branch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import commonbinding.ErrorLayoutBinding;
import app.core.res.LayoutIds;
import app.velderio.BR;
import app.velderio.ViewIds;
import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.ViewStateHolder;
import cz.garrimex.sazkabet.velderio.search.ui.SearchViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

public class SearchFieldBinding extends SearchBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
            new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray VIEWS_WITH_IDS =
            new SparseIntArray();

    static {
        // The error layout include goes into slot 4 under the root at slot 0.
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[] {"merge_error_layout"},
                new int[] {4},
                new int[] {LayoutIds.ERROR_LAYOUT});
        // The input layout is found by its view id and stored in slot 5, so unlike the tagged
        // views its tag is not cleared.
        VIEWS_WITH_IDS.put(ViewIds.SEARCH_LAYOUT, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearProgressIndicator progressIndicator;
    private final ErrorLayoutBinding errorLayout;
    // pushes text typed into the search field back into the view model's query
    private InverseBindingListener textWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
                SearchViewModel viewModel = searchModel;
                // With no model or no query flow, the typed text is dropped and nothing is written
                // back.
                if (viewModel != null) {
                    MutableStateFlow<String> viewModelQuery = viewModel.getQuery();
                    if (viewModelQuery != null) {
                        viewModelQuery.setValue(callbackArg_0);
                    }
                }
            }
        };
    // dirty flag
    private long dirtyFlags = -1L;


    public SearchFieldBinding(DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private SearchFieldBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Three local field slots: 0 loading, 1 content, 2 query, matching onFieldChange.
        super(bindingComponent, root, 3
            , (TextInputEditText) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextInputLayout) bindings[5]
            );
        this.searchInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayout = (ErrorLayoutBinding) bindings[4];
        setContainedBinding(this.errorLayout);
        this.progressIndicator = (LinearProgressIndicator) bindings[3];
        this.progressIndicator.setTag(null);
        this.resultsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation covers every mask below, including 0x20, which alone installs
                // the text watcher.
                dirtyFlags = 0x20L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The LiveData and StateFlow registrations, here and in the error include, are observed
        // only while a lifecycle owner is set.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ErrorPresentation) variable);
        }
        else if (BR.viewModel == variableId) {
            // BR.viewModel is routed to setSearchModel; unknown ids return false.
            setSearchModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ErrorPresentation Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setSearchModel(SearchViewModel SearchModel) {
        this.searchModel = SearchModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewStateLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewStateContent((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeQuery((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewStateLoading(LiveData<Boolean> ViewStateLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateContent(LiveData<Boolean> ViewStateContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuery(MutableStateFlow<String> Query, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorPresentation item = this.item;
        SearchViewModel searchModel = this.searchModel;
        boolean resultsListVisible = false;
        ViewStateHolder viewState = null;
        LiveData<Boolean> viewStateLoading = null;
        Boolean viewStateLoadingGetValue = null;
        boolean viewStateContentValue = false;
        String searchModelQueryGetValue = null;
        boolean viewStateLoadingValue = false;

        // 0x37 covers loading, content, query, model and full invalidation; the item bit alone
        // skips straight to the error panel update.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x33L) != 0) {
                if (searchModel != null) {
                    viewState = searchModel.getViewState();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewState != null) {
                        viewStateLoading = viewState.isProgress();
                    }
                    // Slot 0 now follows the current loading LiveData; a null model or state
                    // leaves it unregistered and the value false.
                    updateLiveDataRegistration(0, viewStateLoading);
                    if (viewStateLoading != null) {
                        viewStateLoadingGetValue = viewStateLoading.getValue();
                    }
                    viewStateLoadingValue = ViewDataBinding.safeUnbox(viewStateLoadingGetValue);
                }
                // Content is read whenever 0x33 is set, because the list visibility below always
                // needs it.
                LiveData<Boolean> viewStateContent = null;
                if (viewState != null) {
                    viewStateContent = viewState.isContent();
                }
                updateLiveDataRegistration(1, viewStateContent);
                viewStateContentValue = ViewDataBinding.safeUnbox(viewStateContent != null ? viewStateContent.getValue() : null);
                // without content the loading state decides the list's visibility
                if ((dirtyFlags & 0x33L) != 0) {
                    // Example: content alone changes to false, so flags are 0x2. The loading block
                    // above is skipped (0x31 does not match), but 0x40 is set here. That makes
                    // loading get read below, so the list shows only while loading.
                    if (viewStateContentValue) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableStateFlow<String> searchModelQuery = null;
                if (searchModel != null) {
                    searchModelQuery = searchModel.getQuery();
                }
                // The query StateFlow is collected through slot 2, so every emitted value marks
                // bit 0x4 and rebinds the field.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, searchModelQuery);
                if (searchModelQuery != null) {
                    searchModelQueryGetValue = searchModelQuery.getValue();
                }
            }
        }
        // Reached when content is false; reads loading even if its own bit was not set, because
        // the list's visibility then depends on it.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewState != null) {
                viewStateLoading = viewState.isProgress();
            }
            updateLiveDataRegistration(0, viewStateLoading);
            viewStateLoadingValue = ViewDataBinding.safeUnbox(viewStateLoading != null ? viewStateLoading.getValue() : viewStateLoadingGetValue);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // The list is visible while there is content or, failing that, while loading is in
            // progress.
            resultsListVisible = viewStateContentValue ? true : viewStateLoadingValue;
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // When the query changes because of typing, the field already holds that text; the
                // adapter leaves it alone when the text is unchanged, so the cursor is not reset.
                TextViewBindingAdapter.setText(this.searchInput, searchModelQueryGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // The error panel shares the search model and is refreshed on a model change or
                // full invalidation (0x30).
                this.errorLayout.setViewModel(searchModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                this.errorLayout.setErrorPresentation(item);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // The progress bar follows loading only, independent of content.
                FadeAnimationsKt.setVisibleOrGone(this.progressIndicator, viewStateLoadingValue);
        }
        if ((dirtyFlags & 0x33L) != 0) {
                FadeAnimationsKt.setVisibleOrGone(this.resultsList, resultsListVisible);
        }
        // Runs the error include after its variables were set above.
        executeBindingsOn(errorLayout);
    }
}
