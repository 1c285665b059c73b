/*
 * Finds the web view by id under root and keeps the error presentation only as a plain field
 * behind its getter and setter. Nothing here applies that presentation to a view. setVariable
 * refuses every id, so the setter is the only way to hand it in.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewstate.ErrorPresentation;

/**
 * Binds the account widget screen: the web view the widget page loads in, and the error
 * presentation the screen hands in.
 */
public class WidgetFragmentBinding extends ViewDataBinding {

    @NonNull
    public final WebView webViewWidget;

    private ErrorPresentation errorPresentation;

    public WidgetFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the layout lacks this id, and the @NonNull annotation
        // does not prevent that.
        webViewWidget = root.findViewById(cz.garrimex.sazkabet.R.id.webViewWidget);
        root.setTag(null);
        setRootTag(root);
    }

    public ErrorPresentation getErrorPresentation() {
        return errorPresentation;
    }

    public void setErrorPresentation(ErrorPresentation errorPresentation) {
        this.errorPresentation = errorPresentation;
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
