/*
 * Routes the consent dialog's three clicks to a ConsentDialogViewModel. The listeners are attached
 * once in the constructor and look up the view model when clicked, so setVariable only has to
 * store it.
 */
package dd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.settings.ui.consentdialog.ConsentDialogViewModel;

/**
 * Binds the consent dialog: the confirm button gives the consent, the close button dismisses, the
 * privacy link signals the view model, whose event opens the privacy policy.
 */
public class ConsentDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView gdprLink;

    private ConsentDialogViewModel viewModel;

    public ConsentDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are found by id; with no local field slots, onFieldChange never has work.
        super(bindingComponent, root, 0);
        confirmButton = root.findViewById(cz.garrimex.sazkabet.R.id.consentConfirmButton);
        closeButton = root.findViewById(cz.garrimex.sazkabet.R.id.consentCloseButton);
        gdprLink = root.findViewById(cz.garrimex.sazkabet.R.id.consentGdprLink);
        // A click before the view model is set does nothing.
        confirmButton.setOnClickListener(v -> { if (viewModel != null) viewModel.onConsentClicked(); });
        closeButton.setOnClickListener(v -> { if (viewModel != null) viewModel.signalDismiss(); });
        gdprLink.setOnClickListener(v -> { if (viewModel != null) viewModel.signalSuccess(); });
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (app.BR.viewModel == variableId) {
            // No rebind is requested, since nothing is drawn from view model state.
            viewModel = (ConsentDialogViewModel) variable;
            return true;
        }
        // Any other variable id is refused, and the stored view model stays.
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
