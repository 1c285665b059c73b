/*
 * Base binding that holds the dialog's two buttons as final fields, set once in the constructor;
 * the concrete binding subclasses it and attaches their listeners.
 */
package reviewbinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The review onboarding dialog's binding (layout dialog_review_onboarding): its two answers.
 */
public abstract class ReviewOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final Button completeButton;
    @NonNull
    public final Button cancelButton;

    protected ReviewOnboardingBinding(Object component, View root, int localFieldCount,
            Button completeButton, Button cancelButton) {
        // ViewDataBinding uses localFieldCount to size its set of tracked observable fields.
        super(component, root, localFieldCount);
        this.completeButton = completeButton;
        this.cancelButton = cancelButton;
    }
}
