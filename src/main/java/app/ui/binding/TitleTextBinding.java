/*
 * Shows a localized search title in a text view inside a constraint layout. setTitleProvider sets
 * bit 1 and invalidateAll sets bit 2. Whenever either bit is pending, executeBindings asks the
 * provider for its label using the root view's context and writes the label into the text view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.searchtitle.SearchTitleLabel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.eventdetail.BR;

public class TitleTextBinding extends TitleTextBaseBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_IDS;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;
    private long mDirtyFlags;

    public TitleTextBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: the root layout and the title text.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, INCLUDES, SPARSE_IDS));
    }

    private TitleTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // No observable slots, so a provider whose label changes later is only read again when it
        // is set again.
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)boundViews[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)boundViews[1];
        this.titleText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (BR.title == variableId) {
            // Only the title variable is handled; any other id returns false.
            this.setTitleProvider((SearchTitleLabel)object);
            return true;
        }
        return false;
    }

    @Override
    public void setTitleProvider(@Nullable SearchTitleLabel searchTitleLabel) {
        this.titleProvider = searchTitleLabel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String label;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchTitleLabel searchTitleLabel = this.titleProvider;
        label = null;
        if ((dirtyFlags & 3L) != 0L && searchTitleLabel != null) {
            // The label is resolved at bind time from the root view's context, so it uses that
            // context's resources.
            label = searchTitleLabel.localizedLabel(this.getRoot().getContext());
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the label to be looked up again on the next pass.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        INCLUDES = null;
        SPARSE_IDS = null;
    }
}
