/*
 * Base binding for the biometry layout. It keeps the two buttons, the icon, the title and the
 * message view as final public fields, plus a protected BiometryViewModel slot that the concrete
 * subclass's setter fills.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import cz.garrimex.sazkabet.user.biometry.BiometryViewModel;

public abstract class AbstractBiometryBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final MaterialTextView messageView;
    @NonNull
    public final TextView titleView;
    protected BiometryViewModel biometry;

    /**
     * Only stores the views. The int goes to ViewDataBinding as the count of observed local
     * fields, and BiometryBinding passes 0.
     */
    protected AbstractBiometryBinding(Object obj, View view, int i, Button button, Button button2, ImageView imageView, MaterialTextView materialTextView, TextView textView) {
        super(obj, view, i);
        this.firstButton = button;
        this.secondButton = button2;
        this.iconView = imageView;
        this.messageView = materialTextView;
        this.titleView = textView;
    }
}
