/*
 * Declares the password reset layout's view fields and the view model slot that its concrete
 * binding fills and reads. The subclass locates each view and passes it to the constructor. Every
 * view field is final and assigned once there, so the references cannot change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cz.garrimex.sazkabet.core.view.OtpEntryView;
import cz.garrimex.sazkabet.user.passreset.PasswordResetViewModel;

public abstract class PasswordResetBaseBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final OtpEntryView otpView;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout codeLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView infoText;

    /**
     * Set by the subclass's setViewModel() and read by its click handler, text watchers and
     * binding pass. It may be null, in which case those paths skip every model call and bind
     * default values.
     */
    protected PasswordResetViewModel passResetModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks (7 for the password
     * reset binding). The view arguments are stored as given, in the same order as the fields.
     */
    protected PasswordResetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, MaterialButton loginButton, Button cancelButton, TextInputEditText codeInput,
        OtpEntryView otpView, RecyclerView resultList, TextView messageText,
        TextInputLayout emailLayout, TextInputLayout codeLayout, TextView titleText,
        TextView hintText, TextView errorText, TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.loginButton = loginButton;
        this.cancelButton = cancelButton;
        this.codeInput = codeInput;
        this.otpView = otpView;
        this.resultList = resultList;
        this.messageText = messageText;
        this.emailLayout = emailLayout;
        this.codeLayout = codeLayout;
        this.titleText = titleText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.infoText = infoText;
    }
}
