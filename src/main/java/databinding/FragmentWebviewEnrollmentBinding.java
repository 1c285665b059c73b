/*
 * Looks up the enrollment web view by id and holds an ErrorPresentation handed in by the caller.
 * With no observed fields or variables, every binding call is a no-op.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewstate.ErrorPresentation;

/**
 * Binds the enrollment screen: its web view, and the page state that presents its errors.
 */
public class FragmentWebviewEnrollmentBinding extends ViewDataBinding {

    @NonNull
    public final WebView webViewEnrollment;

    private ErrorPresentation stateView;

    public FragmentWebviewEnrollmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Found by findViewById rather than mapBindings, so the view needs only its id.
        webViewEnrollment = root.findViewById(resources.R.id.webViewEnrollment);
        root.setTag(null);
        setRootTag(root);
    }

    public void setStateView(ErrorPresentation stateView) {
        this.stateView = stateView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The state view is passed only through setStateView, never as a binding variable.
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
