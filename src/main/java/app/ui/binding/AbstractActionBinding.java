/*
 * Abstract data-binding class for a header row with a back button, an icon and a title. The static
 * inflate methods inflate the item_league_header layout into a concrete subclass. Subclasses get
 * the header item and the state listener through the two abstract setters, which write them into
 * the protected fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.text2.LeagueNameText;
import eventitems.LeagueHeaderEventItem;
import eventres.LayoutResources;

public abstract class AbstractActionBinding extends ViewDataBinding {
    @NonNull
    public static AbstractActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, so any binding adapters that need a component
        // come from whatever default has been registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractActionBinding inflate(@NonNull LayoutInflater inflater, 
            Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself. The cast succeeds only if the generated binding for this layout extends
        // this class.
        return ((AbstractActionBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.item_league_header, null, false, component));
    }

    // views
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    protected LeagueNameText stateListener;

    protected LeagueHeaderEventItem item;

    public abstract void setItem(LeagueHeaderEventItem item);

    public abstract void setStateListener(LeagueNameText stateListener);

    protected AbstractActionBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageButton backButton,
            ImageView iconView,
            TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
