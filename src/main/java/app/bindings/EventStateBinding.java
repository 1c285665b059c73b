package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.jalvedor.OutcomeItem;
import cz.garrimex.sazkabet.eventstate.view.EventStateView;

public abstract class EventStateBinding extends ViewDataBinding {

    @NonNull
    public final EventStateView eventStateView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView homeIconView;
    @NonNull
    public final ImageView awayIconView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final ImageView imageView1;

    @Nullable
    protected OutcomeItem eventState;

    /**
     * Views map by position: icon, iconPathTwo and iconPathThree go to iconView, homeIconView and
     * awayIconView; period through time go to textView1 to textView5.
     */
    protected EventStateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EventStateView eventState
            , ImageView icon
            , ImageView iconPathTwo
            , ImageView iconPathThree
            , TextView period
            , TextView scoreHome
            , TextView score
            , TextView scoreAway
            , TextView time
            , ImageView stateIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        // eventState here is the EventStateView parameter, which shadows the OutcomeItem field of
        // the same name. The constructor leaves that field unset.
        this.eventStateView = eventState;
        this.iconView = icon;
        this.homeIconView = iconPathTwo;
        this.awayIconView = iconPathThree;
        this.textView1 = period;
        this.textView2 = scoreHome;
        this.textView3 = score;
        this.textView4 = scoreAway;
        this.textView5 = time;
        this.imageView1 = stateIcon;
    }

    public abstract void setEventState(@Nullable OutcomeItem eventState);

}
