/*
 * The layout's root view is the button itself. setAppearance writes the title and icon onto it at
 * once instead of deferring to executeBindings, which does nothing. setVariable refuses every id,
 * so the setter is the only way to give the button an appearance.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.user.myaccount.ButtonAppearance;

/**
 * Binds one button of the account screen's grid: the appearance sets its title and its icon.
 */
public class MyAccountGridButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonView;

    private ButtonAppearance appearance;

    public MyAccountGridButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The cast throws ClassCastException if the inflated root is not a Button.
        buttonView = (Button) root;
        root.setTag(null);
        setRootTag(root);
    }

    public ButtonAppearance getAppearance() {
        return appearance;
    }

    /**
     * A null appearance throws on getTitleRes after the field is already stored. The icon goes in
     * the top slot, above the text, with no drawable at start, end or bottom.
     */
    public void setAppearance(ButtonAppearance appearance) {
        this.appearance = appearance;
        buttonView.setText(appearance.getTitleRes());
        buttonView.setCompoundDrawablesWithIntrinsicBounds(null, appearance.getIcon(), null, null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
