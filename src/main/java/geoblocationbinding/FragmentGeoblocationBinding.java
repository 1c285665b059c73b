package geoblocationbinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.geoblocation.ui.GeoblocationViewModel;

/**
 * The geo-blocking screen's binding (layout fragment_geoblocation): static texts and the view
 * model it holds.
 */
public abstract class FragmentGeoblocationBinding extends ViewDataBinding {

    protected GeoblocationViewModel mViewModel;

    protected FragmentGeoblocationBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
