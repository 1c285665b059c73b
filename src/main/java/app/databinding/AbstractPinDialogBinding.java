/*
 * Base binding for the PIN dialog layout, holding two MaterialButtons, a title and a subtitle
 * view, and a protected PinDialogViewModel slot filled by the subclass setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import cz.garrimex.sazkabet.user.pindialog.PinDialogViewModel;

public abstract class AbstractPinDialogBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    protected PinDialogViewModel pinDialog;

    /**
     * Only stores the views; PinDialogBinding passes 0 as the observed-field count because the
     * dialog observes no LiveData.
     */
    protected AbstractPinDialogBinding(Object obj, View view, int i, MaterialButton materialButton, MaterialButton materialButton2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
