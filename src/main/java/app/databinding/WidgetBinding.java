/*
 * Binds the widget layout, which maps only its root view and reads nothing from the
 * WidgetRedirectionViewModel. The view model is stored but no view uses it, so executeBindings
 * only clears the dirty flags and nothing is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.user.widget.WidgetRedirectionViewModel;
import app.user3.BR;

public class WidgetBinding extends AbstractWidgetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both tables are null because the layout has no included layouts and no views found by id;
     * mapBindings is asked for one slot, the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout container;
    // control flags
    private long mDirtyFlags = -1L;

    public WidgetBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setWidget((WidgetRedirectionViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the view model without setting a dirty bit or requesting a rebind, since
     * executeBindings never reads it.
     */
    public void setWidget(WidgetRedirectionViewModel widget) {
        this.widget = widget;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Bit 2 only marks pending work; executeBindings clears every bit without checking it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private WidgetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
