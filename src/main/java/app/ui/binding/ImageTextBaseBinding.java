/*
 * Abstract base that exposes an image view and two text views as public fields, plus the sport
 * item a concrete binding shows in them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.sport2.SportItem;

public abstract class ImageTextBaseBinding
        extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    protected SportItem imageModel;

    /**
     * The views arrive in the order image, title, subtitle, taken from the subclass's mapBindings
     * result.
     */
    protected ImageTextBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
