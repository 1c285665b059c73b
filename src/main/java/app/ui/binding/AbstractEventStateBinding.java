/*
 * Base for the event-state binding: it holds final, non-null references to the five views that the
 * subclass fills, plus the two variables that it reads when binding. The subclass constructor
 * passes in views found in the inflated layout, and its executeBindings writes values derived from
 * mOdds and mEventInfo into them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.eventstate.view.EventStateView;
import app.text2.LeagueNameText;
import search2.SearchEventItem;

public abstract class AbstractEventStateBinding extends ViewDataBinding {

    @NonNull
    public final EventStateView eventStateView;
    @NonNull
    public final ImageView homeImage;
    @NonNull
    public final ImageView awayImage;
    @NonNull
    public final TextView homeNameText;
    @NonNull
    public final TextView awayNameText;
    protected AbstractEventStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
         EventStateView eventStateView
        ,  ImageView homeImage
        ,  ImageView awayImage
        ,  TextView homeNameText
        ,  TextView awayNameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
         this.eventStateView = eventStateView;
         this.homeImage = homeImage;
         this.awayImage = awayImage;
         this.homeNameText = homeNameText;
         this.awayNameText = awayNameText;
    }

    /**
     * Implemented by the subclass, which stores the text, marks its dirty bit and schedules a
     * rebind.
     */
    public abstract void setOdds(LeagueNameText odds);

    protected LeagueNameText mOdds;
    protected SearchEventItem mEventInfo;
}
