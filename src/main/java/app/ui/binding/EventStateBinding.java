/*
 * Binds a search event item and a league-name text onto an event state view, two images and two
 * labels. Each setter stores its variable, sets one bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, then refreshes only the views
 * whose inputs changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.sazkabet.eventstate.view.EventStateView;
import app.event.state.EventStateWrapper;
import app.image2.ImageLoader;
import app.text2.LeagueNameText;
import app.view.FadeAnimationsKt;
import eventstate.ext.EventStateViewKt;
import search2.SearchEventItem;
import velderio.BR;
import velderio.R;

public class EventStateBinding extends AbstractEventStateBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds every view by its
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): eventInfo
        flag 1 (0x2L): odds
        flag 2 (0x4L): invalidate all
    flag end
    */
    public EventStateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slot 0 is the root layout, and slots 1 to 5 are the
        // views passed to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EventStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EventStateView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Fails at construction when no binding component is given, because executeBindings takes
        // its ImageLoader without a null check.
        this.ensureBindingComponentIsNotNull(ImageLoader.class);
        // Clearing each tag drops the binding marker that mapBindings used to find the view.
        this.eventStateView.setTag(null);
        this.homeImage.setTag(null);
        this.awayImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.homeNameText.setTag(null);
        this.awayNameText.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any set bit, including the invalidate-all bit, means executeBindings still has
                // work to do.
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts at -1 (every bit set). This call from the constructor replaces
                // it with 0x4, which both masks in executeBindings include, so the first pass
                // fills every view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.item routes to setEventInfo and BR.odds to setOdds. Any other id is left unhandled
        // and returns false.
        if (BR.item == variableId) {
            setEventInfo((SearchEventItem) variable);
            return true;
        }
        if (BR.odds == variableId) {
            setOdds((LeagueNameText) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOdds(LeagueNameText Odds) {
        this.mOdds = Odds;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute only the league text. The lock is the same one
            // executeBindings uses to read and reset the flags.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.odds);
        super.requestRebind();
    }
    public void setEventInfo(SearchEventItem EventInfo) {
        this.mEventInfo = EventInfo;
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
        // Copying and zeroing the flags under the lock means a setter called during this pass
        // queues a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String oddsResolveTextViewGetContext = null;
        java.lang.String eventInfoGetSportName = null;
        java.lang.String eventInfoGetEventName = null;
        SearchEventItem eventInfo = this.mEventInfo;
        EventStateWrapper eventInfoGetState = null;
        LeagueNameText odds = this.mOdds;
        boolean eventInfoIsLive = false;

        // Mask 0x5 is eventInfo (0x1) or invalidate-all (0x4). With a null eventInfo the derived
        // values keep their defaults, so the views receive a null state, a hidden home image and
        // null text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (eventInfo != null) {
                    eventInfoIsLive = eventInfo.isLive();
                    eventInfoGetSportName = eventInfo.getSportName();
                    eventInfoGetEventName = eventInfo.getEventName();
                    eventInfoGetState = eventInfo.getState();
                }
        }
        // Mask 0x6 is odds (0x2) or invalidate-all. A call to setOdds alone sets 0x2, and 0x2 &
        // 0x5 is zero, so only this block and the homeNameText write below run.
        if ((dirtyFlags & 0x6L) != 0) {

                if (odds != null) {
                    oddsResolveTextViewGetContext = odds.resolveText(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            EventStateViewKt.setEventState(this.eventStateView, eventInfoGetState);
            FadeAnimationsKt.setVisibleOrGone(this.homeImage, eventInfoIsLive);
            // The away image gets the event placeholder drawable, and loadImage is still called
            // when eventInfo is null.
            ImageLoader imageLoader = this.mBindingComponent.getImageLoader();
            ImageView awayImageView = this.awayImage;
            imageLoader.loadImage(awayImageView, eventInfo, androidx.appcompat.content.res.AppCompatResources.getDrawable(awayImageView.getContext(), R.drawable.event_image_placeholder), false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayNameText, eventInfoGetEventName);
            if (getBuildSdkInt() >= 4) {
                this.awayImage.setContentDescription(eventInfoGetSportName);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeNameText, oddsResolveTextViewGetContext);
        }
    }
}
