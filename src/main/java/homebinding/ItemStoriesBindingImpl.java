/*
 * Binds item_stories. It looks up the strip's RecyclerView under R.id.storiesRecyclerView and
 * binds no variables, so nothing is ever pending.
 */
package homebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import cz.garrimex.sazkabet.R;

/**
 * Binds item_stories; it binds no variables.
 */
public class ItemStoriesBindingImpl extends home.databinding.ItemStoriesBinding {
    public ItemStoriesBindingImpl(DataBindingComponent component, @NonNull View root) {
        super(component, root, 0, (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.storiesRecyclerView));
        root.setTag(null);
        setRootTag(root);
        // invalidateAll is empty, so this call does nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is written during a binding pass.
     */
    @Override
    protected void executeBindings() {
    }
}
