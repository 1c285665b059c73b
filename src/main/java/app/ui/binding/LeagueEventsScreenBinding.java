/*
 * Binds the league events screen to two variables: an error presentation passed on to the included
 * error layout, and a league events view model whose retry state supplies three LiveData<Boolean>
 * values for loading, popup and content visibility. The three LiveData values are registered as
 * local fields 1, 2 and 4. A change in one of them reaches onFieldChange, sets a dirty bit and
 * triggers a rebind that updates only the affected view. The included retry popup, scroll-to-top
 * and error layout bindings share this binding's lifecycle owner, invalidation and pending state,
 * and their own bindings run at the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.retry.RetryViewState;
import cz.garrimex.sazkabet.velderio.events.list.league.events.LeagueEventsViewModel;
import velderio.BR;

public class LeagueEventsScreenBinding extends LeagueEventsBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The three includes inside slot 0 are mapped into slots 4, 5 and 6, in the order the
        // layout names are listed.
        includedLayouts.setIncludes(0, new String[]{"layout_retry_popup", "include_scroll_to_top_button", "merge_error_layout"}, new int[]{4, 5, 6}, new int[]{resources.LayoutIds.layoutRetryPopup, resources.LayoutIds.includeScrollToTopButton, resources.LayoutIds.mergeErrorLayout});
        sparseViewIds = new SparseIntArray();
        // secondaryList is found by id rather than by tag and placed in slot 7.
        sparseViewIds.put(velderio.ViewIds.secondaryList, 7);
    }

    /**
     * Bits: 0x1 retry popup include, 0x2 loading LiveData, 0x4 popup LiveData, 0x8 scroll include,
     * 0x10 content LiveData, 0x20 viewModel, 0x40 leagueEvents, 0x80 invalidate-all.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    private final commonbinding.ErrorLayoutBinding headerBinding;
    @NonNull
    private final CircularProgressIndicator progressIndicator;

    public LeagueEventsScreenBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(
                component, view, 8, includedLayouts, sparseViewIds));
    }

    /**
     * Only a change reported with BR.all sets the bit; any other field id returns false and leaves
     * the flags untouched.
     */
    private boolean onChangeRetryState(commonbinding.IncludeRetryPopupBinding includeRetryPopupBinding, int fieldId) {
        if (fieldId == velderio.BR.all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScrollState(commonbinding.IncludeScrollToTopBinding includeScrollToTopBinding, int fieldId) {
        if (fieldId == velderio.BR.all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == velderio.BR.all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == velderio.BR.all) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == velderio.BR.all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration calls in executeBindings: 1 is loading, 2 is
        // popup and 4 is content visibility, so their handlers set 0x2, 0x4 and 0x10 by slot
        // rather than by method name. Ids 0 and 3 are the retry and scroll includes.
        switch (localFieldId) {
            case 0:
                return this.onChangeRetryState((commonbinding.IncludeRetryPopupBinding) object, fieldId);
            case 1:
                return this.onChangeErrorFlag((LiveData) object, fieldId);
            case 2:
                return this.onChangeLoadingFlag((LiveData) object, fieldId);
            case 3:
                return this.onChangeScrollState((commonbinding.IncludeScrollToTopBinding) object, fieldId);
            case 4:
                return this.onChangeEmptyFlag((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The included bindings need the same owner so that their LiveData observers follow this
        // screen's lifecycle.
        super.setLifecycleOwner(owner);
        this.retryPopupBinding.setLifecycleOwner(owner);
        this.scrollToTopBinding.setLifecycleOwner(owner);
        this.headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // BR.featureViewModel carries the LeagueEventsViewModel; ids other than these two return
        // false.
        if (BR.viewModel == variableId) {
            this.setViewModel((ErrorPresentation) variable);
        } else {
            if (BR.featureViewModel != variableId) {
                handled = false;
            } else {
                this.setLeagueEvents((LeagueEventsViewModel) variable);
            }
        }

        return handled;
    }

    @Override
    public void setViewModel(ErrorPresentation viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setLeagueEvents(LeagueEventsViewModel leagueEvents) {
        this.leagueEvents = leagueEvents;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }

        this.notifyPropertyChanged(BR.featureViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ErrorPresentation errorPresentation = this.viewModel;
        LeagueEventsViewModel leagueEventsViewModel = this.leagueEvents;
        // 0xa0 is viewModel or invalidate-all.
        long viewModelFlags = 0xa0L & flags;
        RetryViewState retryState = null;
        boolean loading = false;
        boolean empty = false;
        boolean popup = false;
        // 0xd6 joins the three LiveData bits with leagueEvents and invalidate-all, so the retry
        // state is read only when one of them may have changed.
        if ((0xd6L & flags) != 0L) {
            if (leagueEventsViewModel != null) {
                retryState = leagueEventsViewModel.getState();
            }

            LiveData<Boolean> state = null;
            if ((flags & 0xc2L) != 0L) {
                if (retryState != null) {
                    state = retryState.getLoadingVisible();
                }

                // Re-registering on each pass moves the observer to the new LiveData when the view
                // model or its state changes, and drops it when state is null.
                this.updateLiveDataRegistration(1, state);
                // A null LiveData or a null value unboxes to false; for example, a fresh LiveData
                // with no value yet gives loading false.
                loading = safeUnbox(state != null ? state.getValue() : null);
            }

            if ((flags & 0xc4L) != 0L) {
                if (retryState != null) {
                    state = retryState.getPopupVisible();
                }

                this.updateLiveDataRegistration(2, state);
                popup = safeUnbox(state != null ? state.getValue() : null);
            }

            if ((flags & 0xd0L) != 0L) {
                if (retryState != null) {
                    state = retryState.getContentVisible();
                }

                this.updateLiveDataRegistration(4, state);
                empty = safeUnbox(state != null ? state.getValue() : null);
            }
        }

        // The compose view follows the content visibility value, and is updated on the content bit
        // 0x10, leagueEvents or invalidate-all.
        if ((flags & 0xd0L) != 0L) {
            FadeAnimationsKt.setVisibleOrGone(this.composeView, empty);
        }

        // The view model is handed to the includes before the executeBindingsOn calls at the end,
        // so they bind with the new value in the same pass.
        if ((flags & 0xc0L) != 0L) {
            this.retryPopupBinding.setFeatureViewModel(leagueEventsViewModel);
            this.headerBinding.setFeatureViewModel(leagueEventsViewModel);
        }

        if (viewModelFlags != 0L) {
            this.headerBinding.setViewModel(errorPresentation);
        }

        if ((flags & 0xc2L) != 0L) {
            FadeAnimationsKt.setFadeVisibility(this.progressIndicator, loading, null);
        }

        if ((flags & 0xc4L) != 0L) {
            // The events list fades with the popup visibility value read above, on bits 0x4, 0x40
            // or 0x80.
            FadeAnimationsKt.setFadeVisibility(this.eventsList, popup, null);
        }

        executeBindingsOn(this.retryPopupBinding);
        executeBindingsOn(this.scrollToTopBinding);
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The screen counts as pending while any include still has work.
        if (this.retryPopupBinding.hasPendingBindings()) {
            return true;
        } else if (this.scrollToTopBinding.hasPendingBindings()) {
            return true;
        } else if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so this bit alone rebinds every view.
            this.dirtyFlags = 0x80L;
        }
        this.retryPopupBinding.invalidateAll();
        this.scrollToTopBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    private LeagueEventsScreenBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Five local fields are declared, matching ids 0 to 4 in onFieldChange; slots 3, 4, 5, 2
        // and 7 are the compose view, the two includes and the two lists.
        super(component, view, 5, (ComposeView) bindings[3], (commonbinding.IncludeRetryPopupBinding) bindings[4], (commonbinding.IncludeScrollToTopBinding) bindings[5], (RecyclerView) bindings[2], (RecyclerView) bindings[7]);
        this.composeView.setTag(null);
        // Registers each include as contained by this binding.
        this.setContainedBinding(this.retryPopupBinding);
        this.setContainedBinding(this.scrollToTopBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerBinding = (commonbinding.ErrorLayoutBinding) bindings[6];
        this.setContainedBinding(this.headerBinding);
        this.progressIndicator = (CircularProgressIndicator) bindings[1];
        this.progressIndicator.setTag(null);
        this.eventsList.setTag(null);
        this.setRootTag(view);
        // The first pass then reads every variable and registers the LiveData observers.
        invalidateAll();
    }

}
