/*
 * Abstract data-binding base for a layout with an image button and a title text, both public final
 * fields, plus a RankTwo item that subclasses store.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.sport2.RankTwo;

public abstract class BaseImageButtonBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final TextView titleText;
    protected RankTwo item;

    protected BaseImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton actionButton
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
}
