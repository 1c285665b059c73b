/*
 * Shows one recent search query as text. setQuery stores the string in the inherited mQuery, sets
 * bit 0x1 and requests a rebind; setVariable calls it for BR.item. executeBindings snapshots and
 * clears the flags under the lock, then writes mQuery when either the new-query bit or the
 * full-invalidation bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import velderio.BR;

/**
 * Binds item_search_recent_query, one recent query (the item) as its text.
 */
public class ItemSearchRecentQueryBinding extends RecentSearchRowBinding {
    @NonNull
    private final TextView queryText;
    // 0x1 item, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ItemSearchRecentQueryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the query TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemSearchRecentQueryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The TextView is the only mapped view, and its tag is cleared before the root tag is set.
        this.queryText = (TextView) bindings[0];
        this.queryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces the first pass to write the text even before any query is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            // The value is cast to String, and null is passed through, which gives empty text on
            // the next pass.
            setQuery((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setQuery(@Nullable String query) {
        this.mQuery = query;
        synchronized (this) {
            // ORs in 0x1 so an earlier 0x2 survives. The next pass then sees 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.item, the same id setVariable accepts.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under one lock keeps a concurrent setQuery's bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        // 0x3 matches either bit. Passing the text through TextViewBindingAdapter.setText lets the
        // adapter skip a write when the text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(queryText, mQuery);
        }
    }
}
