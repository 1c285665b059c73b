/*
 * Wraps a layout whose root and start-time text view are looked up once in the constructor and
 * kept as fields. Nothing is bound to them, so every binding hook returns at once and the text has
 * to be set on startTimeText directly.
 */
package pd;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds fragment_prematch_scoreboard: the start time of an event not started yet. No variables. */
public class PrematchScoreboardBinding extends ViewDataBinding {
    @NonNull
    public final TextView startTimeText;

    public PrematchScoreboardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 2 tagged views from root; index 0 is the root and index 1 the text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private PrematchScoreboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        startTimeText = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        startTimeText.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the framework that this binding accepts no variable id.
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
