/*
 * Exposes the root layout, toolbar and web view of the in-app browser screen through a binding
 * with no observed fields.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The in-app web view's binding (layout fragment_web_view): its toolbar and the web view. It binds
 * no variables; the fragment drives both views.
 */
public class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    public WebViewBinding(DataBindingComponent component, @NonNull View root) {
        // mapBindings fills slots 0 to 2 with the root, toolbar and web view in that order,
        // matching the casts below.
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private WebViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local field slots: nothing here is observed.
        super(component, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.webView = (WebView) bindings[2];
        this.webView.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // invalidateAll still schedules a pass, but executeBindings has no work and
        // hasPendingBindings reports false, so no view changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
}
