/*
 * Wires the password recovery form to its view model. A text watcher pushes each edit into the
 * view model's e-mail LiveData, the send button calls the view model, and executeBindings attaches
 * LiveData observers tied to the binding's lifecycle owner. boundViewModel and observedOwner
 * record the last pair handled. Both hasPendingBindings and executeBindings compare against that
 * pair, so a pass does work only after a new view model or a changed owner.
 */
package databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.user3.BR;
import cz.garrimex.sazkabet.R;
import cz.garrimex.sazkabet.user.passrecovery.PassRecoveryViewModel;

/**
 * Binds the password recovery: the e-mail field writes into the view model and shows its error, the
 * send button follows the form's state and calls it, the progress shows while it sends.
 */
public class FragmentPassRecoveryBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final MaterialButton sendButton;
    @NonNull
    public final ProgressBar progress;

    private PassRecoveryViewModel viewModel;
    private PassRecoveryViewModel boundViewModel;
    private LifecycleOwner observedOwner;

    public FragmentPassRecoveryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // No local field slots: state reaches the views through the observe calls in
        // executeBindings, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        emailLayout = root.findViewById(R.id.pass_recovery_email_layout);
        emailInput = root.findViewById(R.id.pass_recovery_email);
        sendButton = root.findViewById(R.id.pass_recovery_send);
        progress = root.findViewById(R.id.pass_recovery_progress);
        root.setTag(null);
        setRootTag(root);
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable is written as an empty string; with no view model set, edits are
                // not forwarded.
                if (viewModel != null) viewModel.getEmailInput().setValue(s == null ? "" : s.toString());
            }
        });
        // The view model is read at click time, so clicks before setVariable do nothing.
        sendButton.setOnClickListener(v -> { if (viewModel != null) viewModel.onSendPressed(); });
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
        viewModel = (PassRecoveryViewModel) variable;
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return viewModel != boundViewModel || getLifecycleOwner() != observedOwner;
    }

    /**
     * Observes the view model's state once for each view model and lifecycle owner. emailValid
     * carries the form validator's error state: true for a non-blank address that is not valid.
     */
    @Override
    protected void executeBindings() {
        PassRecoveryViewModel model = viewModel;
        LifecycleOwner owner = getLifecycleOwner();
        // With no view model, or the same model and owner as last time, nothing is done.
        if (model == null || (model == boundViewModel && owner == observedOwner)) {
            return;
        }
        if (model != boundViewModel) {
            // Seeds the field only for a new model. setText fires the watcher above, which writes
            // the same text back; a null value shows as empty and is written back as an empty
            // string.
            emailInput.setText(model.getEmailInput().getValue());
        }
        boundViewModel = model;
        // Recorded before the owner check, so with no owner the model still counts as bound. A
        // later pass with an owner then attaches the observers without setting the text again.
        observedOwner = owner;
        if (owner == null) {
            return;
        }
        model.getEmailValid().observe(owner, error -> emailLayout.setError(Boolean.TRUE.equals(error)
                ? emailLayout.getContext().getString(R.string.pass_recovery_email_error) : null));
        // A null or false value disables the button, and a null or false loading value hides the
        // progress.
        model.getSubmitEnabled().observe(owner, enabled -> sendButton.setEnabled(Boolean.TRUE.equals(enabled)));
        model.getLoading().observe(owner, loading -> progress.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
    }
}
