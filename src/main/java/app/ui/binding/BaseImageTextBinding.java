/*
 * Abstract data-binding base for a layout that pairs an icon with a text label, both public final
 * views, and holds a header event item that subclasses set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import eventitems.PrematchLiveHeaderEventItem;

public abstract class BaseImageTextBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    protected PrematchLiveHeaderEventItem item;

    protected BaseImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
