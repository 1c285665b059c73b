/*
 * Holds fragment_home's RecyclerView and an error presentation. A subclass supplies the setter,
 * and the getter returns whatever that setter last stored.
 */
package homebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewstate.ErrorPresentation;

/**
 * Binding of layout fragment_home (layout/fragment_home_0): the home list and the error
 * presentation its error views read.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerHome;

    /**
     * This stays null until setErrorPresentation is called.
     */
    protected ErrorPresentation mErrorPresentation;

    protected FragmentHomeBinding(Object component, View root, int localFieldCount, RecyclerView recyclerHome) {
        super(component, root, localFieldCount);
        this.recyclerHome = recyclerHome;
    }

    /**
     * In FragmentHomeBindingImpl this setter only stores the value and requests no rebind.
     */
    public abstract void setErrorPresentation(ErrorPresentation errorPresentation);

    public ErrorPresentation getErrorPresentation() {
        return mErrorPresentation;
    }
}
