/*
 * Connects the login screen's views to a LoginViewModel in both directions. Text watchers copy
 * each edit into the model's email and password, and click listeners call the model's actions.
 * executeBindings copies the model's stored text into the fields and registers observers that keep
 * the login button, the OTP view and the resend text in step. The binding tracks which model and
 * lifecycle owner it last bound, so a new model or a new owner causes one more bind pass, and
 * repeated passes do nothing.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.user3.BR;
import cz.garrimex.sazkabet.R;
import cz.garrimex.sazkabet.core.view.OtpEntryView;
import cz.garrimex.sazkabet.user.login.LoginViewModel;

/**
 * Binds the name-and-password login screen: both fields write into the view model, the buttons
 * call it, and the login button, OTP entry and progress follow its state.
 */
public class LoginBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final OtpEntryView otpLoginView;
    @NonNull
    public final TextView resendText;
    @NonNull
    public final MaterialButton loginButton;
    @NonNull
    public final Button forgotPasswordButton;
    @NonNull
    public final Button registrationButton;

    private LoginViewModel viewModel;
    /**
     * The model whose text was last copied into the fields; it is compared with viewModel to spot
     * a change.
     */
    private LoginViewModel boundViewModel;
    /**
     * The owner seen by the last bind pass. It is null when that pass had no owner and so
     * registered no observers.
     */
    private LifecycleOwner observedOwner;

    public LoginBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        emailInput = root.findViewById(R.id.login_email);
        passwordInput = root.findViewById(R.id.login_password);
        otpLoginView = root.findViewById(R.id.login_otp);
        resendText = root.findViewById(R.id.login_resend);
        loginButton = root.findViewById(R.id.login_button);
        forgotPasswordButton = root.findViewById(R.id.login_forgot_password);
        registrationButton = root.findViewById(R.id.login_registration);
        root.setTag(null);
        setRootTag(root);
        // true makes the watcher feed the email field, false the password field.
        emailInput.addTextChangedListener(new FieldWatcher(true));
        passwordInput.addTextChangedListener(new FieldWatcher(false));
        // The listeners read viewModel on each click, so clicks before a model is set are ignored.
        loginButton.setOnClickListener(v -> { if (viewModel != null) viewModel.performLogin(); });
        forgotPasswordButton.setOnClickListener(v -> { if (viewModel != null) viewModel.triggerForgotPassword(); });
        registrationButton.setOnClickListener(v -> { if (viewModel != null) viewModel.openRegistration(); });
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((LoginViewModel) variable);
        return true;
    }

    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public LoginViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while the model or the owner differs from what the last pass bound.
        return viewModel != boundViewModel || getLifecycleOwner() != observedOwner;
    }

    /**
     * Observes the view model's state once for each view model and lifecycle owner.
     */
    @Override
    protected void executeBindings() {
        LoginViewModel model = viewModel;
        LifecycleOwner owner = getLifecycleOwner();
        if (model == null || (model == boundViewModel && owner == observedOwner)) {
            return;
        }
        // Text is copied only for a new model, not for a new owner alone. setText fires the
        // watchers, which write the same text back into the model. A null value becomes an empty
        // field, and so an empty string in the model.
        if (model != boundViewModel) {
            emailInput.setText(model.getEmail().getValue());
            passwordInput.setText(model.getPassword().getValue());
        }
        // Recorded before the owner check, so a pass without an owner still counts the model as
        // bound. A later pass that has an owner then only adds the observers.
        boundViewModel = model;
        observedOwner = owner;
        if (owner == null) {
            return;
        }
        // Both flags feed one button state, so a change to either one recomputes it from both.
        model.getLoginEnabled().observe(owner, enabled -> updateLoginButton());
        model.getLoading().observe(owner, loading -> updateLoginButton());
        model.getOtpVisible().observe(owner, visible -> {
            // A null or false value hides both the OTP entry and the resend text.
            int visibility = Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE;
            otpLoginView.setVisibility(visibility);
            resendText.setVisibility(visibility);
        });
    }

    private void updateLoginButton() {
        LoginViewModel model = viewModel;
        if (model == null) {
            return;
        }
        boolean enabled = Boolean.TRUE.equals(model.getLoginEnabled().getValue());
        boolean loading = Boolean.TRUE.equals(model.getLoading().getValue());
        // The button is enabled only when loginEnabled is true and loading is not. For example,
        // true and true gives a disabled button, and a null value counts as false.
        loginButton.setEnabled(enabled && !loading);
    }

    private final class FieldWatcher implements TextWatcher {
        private final boolean email;

        FieldWatcher(boolean email) {
            this.email = email;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            LoginViewModel model = viewModel;
            if (model == null) {
                return;
            }
            String text = s == null ? "" : s.toString();
            if (email) {
                model.getEmail().setValue(text);
            } else {
                model.getPassword().setValue(text);
            }
        }
    }
}
