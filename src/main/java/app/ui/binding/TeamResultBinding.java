/*
 * Holds the name TextView and the current league name text for search result rows. Subclasses
 * implement setOdds to store the value and schedule a rebind, and getOdds returns what was last
 * stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.text2.LeagueNameText;

/**
 * Base for a search result league row (item_search_league): the league's name text.
 */
public abstract class TeamResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    /**
     * Null until a subclass's setOdds stores a value.
     */
    protected LeagueNameText mOdds;

    protected TeamResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The caller supplies the view already found in the layout.
        this.nameText = nameText;
    }

    public abstract void setOdds(@Nullable LeagueNameText odds);

    @Nullable
    public LeagueNameText getOdds() {
        return mOdds;
    }
}
