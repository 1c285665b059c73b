/*
 * Holds a web view, a GameLimitsViewModel and an ErrorPresentation for the game limits screen. The
 * web view is found by id and passed to the parent constructor. Nothing is bound into the views,
 * so no binding is ever pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.viewstate.ErrorPresentation;
import cz.garrimex.sazkabet.user.gamelimits.GameLimitsViewModel;

/**
 * Binds the responsible-gaming hub screen: the web view that shows it, its view model and the
 * error presentation the screen hands in.
 */
public class GameLimitsBinding extends AbstractGameLimitsWebBinding {

    public GameLimitsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(cz.garrimex.sazkabet.R.id.webView));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setViewModel(ErrorPresentation presenter) {
        this.presenter = presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The instanceof check makes a value of the wrong type, or null, return false instead of
        // throwing.
        if (app.user3.BR.viewModel == variableId && variable instanceof GameLimitsViewModel) {
            gameLimits = (GameLimitsViewModel) variable;
            return true;
        }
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
