/*
 * Binds fragment_home with nothing to rebind. The list is found by id, and the error presentation
 * is set only through its setter.
 */
package homebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.viewstate.ErrorPresentation;
import cz.garrimex.sazkabet.R;

/**
 * Binds fragment_home; the error presentation is only held for the screen's error views.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    public FragmentHomeBindingImpl(DataBindingComponent component, @NonNull View root) {
        // The home list is looked up under R.id.recyclerHome in the inflated root and cast to
        // RecyclerView.
        super(component, root, 0, (RecyclerView) root.findViewById(R.id.recyclerHome));
        root.setTag(null);
        setRootTag(root);
        // invalidateAll is empty here, so this call does nothing.
        invalidateAll();
    }

    @Override
    public void setErrorPresentation(ErrorPresentation errorPresentation) {
        // The value is only stored, so the views do not change when it is set.
        mErrorPresentation = errorPresentation;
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
        // Every variable id is rejected, including the error presentation's, so it can only be set
        // through the setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a binding pass writes nothing.
     */
    @Override
    protected void executeBindings() {
    }
}
