/*
 * Wraps the fragment_dummy_media view tree and exposes its text view; nothing is ever bound, so
 * every data-binding hook here is a no-op or reports false.
 */
package pd;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds fragment_dummy_media: the text of the placeholder media. No variables. */
public class DummyMediaBinding extends ViewDataBinding {
    @NonNull
    public final TextView mediaText;

    public DummyMediaBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's tagged views into two slots, the root at 0 and the
        // text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private DummyMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mediaText = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        mediaText.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
