/*
 * Holds the registration layout's submit button and web view. It also holds two protected slots,
 * registrationData and registrationModel, which the concrete binding fills through its setters and
 * reads during each binding pass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.user.registration.RegistrationViewModel;
import app.viewstate.ErrorPresentation;

public abstract class RegistrationBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final WebView webView;

    protected ErrorPresentation registrationData;

    protected RegistrationViewModel registrationModel;

    protected RegistrationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitButton, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.webView = webView;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setRegistrationData(ErrorPresentation registrationData);
}
