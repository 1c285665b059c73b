/*
 * Declares the views and the view-model slot that the onboarding binding fills in, and leaves
 * observation and rebinding to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.sazkabet.user.onboarding.OnboardingLoginViewModel;

public abstract class OnboardingBindingBase extends ViewDataBinding {
    @NonNull
    public final Button mPrimaryButton;
    @NonNull
    public final Button mSecondaryButton;
    @NonNull
    public final ImageView mImage;
    /**
     * Written by the subclass's setViewModel and read when a button is clicked; it stays null
     * until a view model is set.
     */
    protected OnboardingLoginViewModel mViewModel;
    @NonNull
    public final MaterialTextView mTitleText;
    @NonNull
    public final MaterialTextView mSubtitleText;

    /**
     * Passes the observed-field count on to ViewDataBinding and stores the views that the subclass
     * unpacked from its mapped bindings array.
     */
    protected OnboardingBindingBase(Object bindingComponent, View view, int localFieldCount, Button primaryButton, Button secondaryButton, ImageView image, MaterialTextView titleText, MaterialTextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.mPrimaryButton = primaryButton;
        this.mSecondaryButton = secondaryButton;
        this.mImage = image;
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
    }
}
