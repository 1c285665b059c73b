/*
 * Declares the views and bound variables for implementations of an event header layout: a Compose
 * host, three image views and eight text views, each fixed once in the constructor. Subclasses
 * must implement setTeam and setTournament, and the three protected fields are left for them to
 * fill and read during their own binding passes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import eventitems.MatchEventItem;
import app.scores.format.TextRenderer;
import app.text2.LeagueNameText;

public abstract class EventHeaderBaseBinding extends ViewDataBinding {

    /**
     * No setter for this field is declared here, so only a subclass can assign it.
     */
    protected MatchEventItem mMatchData;

    protected TextRenderer mTeamData;

    protected LeagueNameText mSportData;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ImageView detailAwayTeam;

    @NonNull
    public final ImageView detailCountry;

    @NonNull
    public final ImageView detailHomeTeam;

    @NonNull
    public final TextView teamName;

    @NonNull
    public final TextView sportName;

    @NonNull
    public final TextView eventHeaderScore;

    @NonNull
    public final TextView timeTxt;

    @NonNull
    public final TextView statusTxt;

    @NonNull
    public final TextView dateTxt;

    @NonNull
    public final TextView venueTxt;

    @NonNull
    public final TextView noteTxt;

    protected EventHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView, ImageView detailAwayTeam, ImageView detailCountry, ImageView detailHomeTeam, TextView teamName, TextView sportName, TextView eventHeaderScore, TextView timeTxt, TextView statusTxt, TextView dateTxt, TextView venueTxt, TextView noteTxt) {
        // The local field count passes through to ViewDataBinding, which sizes its table of
        // observed fields from it; the view references come pre-mapped from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.detailAwayTeam = detailAwayTeam;
        this.detailCountry = detailCountry;
        this.detailHomeTeam = detailHomeTeam;
        this.teamName = teamName;
        this.sportName = sportName;
        this.eventHeaderScore = eventHeaderScore;
        this.timeTxt = timeTxt;
        this.statusTxt = statusTxt;
        this.dateTxt = dateTxt;
        this.venueTxt = venueTxt;
        this.noteTxt = noteTxt;
    }
    /**
     * Abstract, so each subclass decides which dirty bit a new team value sets and which views it
     * rewrites.
     */
    public abstract void setTeam(TextRenderer Team);
    /**
     * Abstract for the same reason; the value is a LeagueNameText rather than a plain string.
     */
    public abstract void setTournament(LeagueNameText Tournament);
}
