/*
 * Fills a match card from three variables: the match item, a league text and a text renderer. Each
 * setter stores its value in a field of the base class, sets one dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, computes only the values whose own bit or the
 * invalidate-all bit is set, then writes them to the matching views. Images go through the binding
 * component's ImageLoader, so a component must be supplied.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.betting.outcome2.Participants;
import app.image2.ImageLoader;
import app.image2.SportBanner;
import app.scores.format.TextRenderer;
import app.text2.LeagueNameText;
import app.view.FadeAnimationsKt;
import eventitems.MatchEventItem;
import velderio.BR;
import velderio.R;

public class MatchCardBinding extends EventHeaderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression. mapBindings places them in slots 9 to 12
        // by id, so the base class can still reference them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status, 9);
        sViewsWithIds.put(R.id.sport_name, 10);
        sViewsWithIds.put(R.id.text, 11);
        sViewsWithIds.put(R.id.score, 12);
    }
    @NonNull
    private final MaterialCardView cardView;

    // dirty flag
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): matchData
        flag 1 (0x2L): sportData
        flag 2 (0x4L): teamData
        flag 3 (0x8L): invalidate all
    flag end
    */
    public MatchCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: slot 0 for the card root, 1 to 8 for tagged views, and 9 to 12 for the
        // id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MatchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[12]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            );
        // Required because executeBindings calls getImageLoader() on the component without a null
        // check.
        this.ensureBindingComponentIsNotNull(ImageLoader.class);
        this.detailCountry.setTag(null);
        this.detailHomeTeam.setTag(null);
        this.detailAwayTeam.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.teamName.setTag(null);
        this.sportName.setTag(null);
        this.eventHeaderScore.setTag(null);
        this.timeTxt.setTag(null);
        this.noteTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts at -1 (every bit set). This call from the constructor narrows
                // it to 0x8, which every mask in executeBindings includes, so the first pass fills
                // every view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.item, BR.tournament and BR.team map to the three setters. Any other id is ignored and
        // returns false.
        if (BR.item == variableId) {
            setMatch((MatchEventItem) variable);
            return true;
        }
        if (BR.tournament == variableId) {
            setTournament((LeagueNameText) variable);
            return true;
        }
        if (BR.team == variableId) {
            setTeam((TextRenderer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTeam(TextRenderer Team) {
        this.mTeamData = Team;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.team);
        super.requestRebind();
    }
    @Override
    public void setTournament(LeagueNameText Tournament) {
        // The tournament text is kept in mSportData, and its bit 0x2 selects the eventHeaderScore
        // update.
        this.mSportData = Tournament;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tournament);
        super.requestRebind();
    }
    public void setMatch(MatchEventItem Match) {
        this.mMatchData = Match;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String sportDataResolveTextViewGetContext = null;
        java.lang.String matchDataGetParticipantsAway = null;
        java.lang.String matchDataGetSportName = null;
        boolean matchDataIsLive = false;
        MatchEventItem matchData = this.mMatchData;
        boolean matchDataHasStreamAvailable = false;
        SportBanner matchDataGetSportIcon = null;
        LeagueNameText sportData = this.mSportData;
        Participants matchDataGetParticipants = null;
        java.lang.String matchDataGetParticipantsHome = null;
        java.lang.CharSequence teamDataFormatViewGetContext = null;
        TextRenderer teamData = this.mTeamData;

        // Mask 0x9 is matchData (0x1) or invalidate-all (0x8). Participants are read only after
        // the match, so a null match leaves both names null and both labels cleared.
        if ((dirtyFlags & 0x9L) != 0) {
                if (matchData != null) {
                    matchDataGetSportIcon = matchData.getSportIcon();
                    matchDataIsLive = matchData.isLive();
                    matchDataGetSportName = matchData.getSportName();
                    matchDataHasStreamAvailable = matchData.hasStreamAvailable();
                    matchDataGetParticipants = matchData.getName();
                }


                // A null result from getName() clears only the two name labels. The icon, image
                // and visibility updates still use the match.
                if (matchDataGetParticipants != null) {
                    matchDataGetParticipantsHome = matchDataGetParticipants.getHome();
                    matchDataGetParticipantsAway = matchDataGetParticipants.getAway();
                }
        }
        // Mask 0xa is sportData (0x2) or invalidate-all. For example, setTournament alone sets
        // 0x2, and 0x2 & 0x9 and 0x2 & 0xc are both zero, so only this text is recomputed.
        if ((dirtyFlags & 0xaL) != 0) {

                if (sportData != null) {
                    sportDataResolveTextViewGetContext = sportData.resolveText(getRoot().getContext());
                }
        }
        // Mask 0xc is teamData (0x4) or invalidate-all. The renderer formats with the root view's
        // context and yields a CharSequence for noteTxt.
        if ((dirtyFlags & 0xcL) != 0) {

                if (teamData != null) {
                    teamDataFormatViewGetContext = teamData.format(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The sport icon uses the common placeholder drawable. The second load passes the
            // whole match with no placeholder.
            ImageLoader imageLoader = this.mBindingComponent.getImageLoader();
            ImageView logoView = this.detailCountry;
            imageLoader.loadImage(logoView, matchDataGetSportIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(logoView.getContext(), commonui.R.drawable.image_placeholder), false);
            this.mBindingComponent.getImageLoader().loadImage(this.detailHomeTeam, matchData, null, false);
            // Stream availability toggles detailAwayTeam and the live flag toggles timeTxt. Both
            // go through setVisibleOrGone and receive false when no match is set.
            FadeAnimationsKt.setVisibleOrGone(this.detailAwayTeam, matchDataHasStreamAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamName, matchDataGetParticipantsAway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sportName, matchDataGetParticipantsHome);
            FadeAnimationsKt.setVisibleOrGone(this.timeTxt, matchDataIsLive);
            // The sport name becomes detailHomeTeam's content description only when the build SDK
            // level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.detailHomeTeam.setContentDescription(matchDataGetSportName);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventHeaderScore, sportDataResolveTextViewGetContext);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteTxt, teamDataFormatViewGetContext);
        }
    }
}
