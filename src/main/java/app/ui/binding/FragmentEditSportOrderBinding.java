/*
 * Collects the inflated views into five slots with mapBindings, links the error include as a
 * contained binding, and wires the save button's click listener before the first rebind is
 * requested. The view model set through setVariable is shared by that click listener and the error
 * include. The error presentation goes straight to the include and is not kept here. The layout
 * binds no expressions of its own, so invalidation, pending checks and execution all pass through
 * to the error include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewstate.ErrorPresentation;
import commonbinding.ErrorLayoutBinding;
import cz.garrimex.sazkabet.velderio.zalvobex.EditSportOrderViewModel;
import resources.LayoutIds;
import velderio.BR;

/**
 * Binds fragment_edit_sport_order: the list of sports, the error layout and the save button,
 * which saves the order through the view model. Slots: 0 root, 1 error include, 2 list, 3 save
 * area, 4 save button.
 */
public class FragmentEditSportOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The include sits inside root slot 0, and merge_error_layout fills slot 1; slots 2 to 4
        // come from the view ids in VIEWS_WITH_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"merge_error_layout"}, new int[]{1},
                new int[]{LayoutIds.merge_error_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(cz.garrimex.sazkabet.R.id.recyclerZalvoBex, 2);
        VIEWS_WITH_IDS.put(cz.garrimex.sazkabet.R.id.viewZalvoBexSaveBackground, 3);
        VIEWS_WITH_IDS.put(cz.garrimex.sazkabet.R.id.buttonZalvoBexSave, 4);
    }

    @NonNull
    public final RecyclerView recyclerZalvoBex;
    @NonNull
    public final View viewZalvoBexSaveBackground;
    @NonNull
    private final ErrorLayoutBinding errorLayout;
    @Nullable
    private EditSportOrderViewModel viewModel;

    public FragmentEditSportOrderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentEditSportOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.errorLayout = (ErrorLayoutBinding) bindings[1];
        setContainedBinding(errorLayout);
        this.recyclerZalvoBex = (RecyclerView) bindings[2];
        this.viewZalvoBexSaveBackground = (View) bindings[3];
        ((View) bindings[4]).setOnClickListener(view -> {
            // Reads the field at click time, so a view model set after construction is used. A
            // click before any view model is set, or after it is set to null, does nothing.
            EditSportOrderViewModel model = viewModel;
            if (model != null) {
                model.onSaveClicked();
            }
        });
        setRootTag(root);
        // invalidateAll calls into errorLayout, so it must run after that field is assigned above.
        invalidateAll();
    }

    public void setErrorPresentation(@Nullable ErrorPresentation errorPresentation) {
        errorLayout.setErrorPresentation(errorPresentation);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any object under the viewModel id is cast, null included. Null clears the view model for
        // both the click handler and the error include.
        if (BR.viewModel == variableId) {
            viewModel = (EditSportOrderViewModel) variable;
            errorLayout.setViewModel(viewModel);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return errorLayout.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(errorLayout);
    }
}
