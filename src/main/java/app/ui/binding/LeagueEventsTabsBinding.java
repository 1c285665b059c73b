/*
 * Binds a tabbed favourites screen. An error presentation goes to the included error layout, and a
 * favourites container view model is passed to both included bindings and supplies a retry state
 * with loading, popup and content visibility LiveData. Those three are registered as local fields
 * 1, 2 and 3. A change in one sets a dirty bit, and the rebind updates just the progress
 * indicator, the pager, or the tab row and title. Both includes share this binding's lifecycle
 * owner, invalidation and pending check.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.retry.RetryViewState;
import cz.garrimex.sazkabet.velderio.favourites.FavouritesContainerViewModel;
import velderio.BR;

public class LeagueEventsTabsBinding extends BaseTabPagerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Slot 0 contains two includes, which are mapped into slots 5 and 6.
        includedLayouts.setIncludes(0, new String[]{"layout_retry_popup", "merge_error_layout"}, new int[]{5, 6}, new int[]{resources.LayoutIds.layoutRetryPopup, resources.LayoutIds.mergeErrorLayout});
        sparseViewIds = null;
    }

    /**
     * Bits: 0x1 retry popup include, 0x2 loading, 0x4 popup, 0x8 content visibility, 0x10
     * viewModel, 0x20 favourites, 0x40 invalidate-all.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    private final commonbinding.ErrorLayoutBinding errorBinding;
    @NonNull
    private final CircularProgressIndicator progressIndicator;

    public LeagueEventsTabsBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(
                component, view, 7, includedLayouts, sparseViewIds));
    }

    /**
     * Only BR.all sets the bit; any other field id returns false.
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
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registration calls in executeBindings, where 1 is loading, 2 is popup and
        // 3 is content visibility. The handlers therefore set 0x2, 0x4 and 0x8 by slot rather than
        // by method name.
        switch (localFieldId) {
            case 0:
                return this.onChangeRetryState((commonbinding.IncludeRetryPopupBinding) object, fieldId);
            case 1:
                return this.onChangeErrorFlag((LiveData) object, fieldId);
            case 2:
                return this.onChangeLoadingFlag((LiveData) object, fieldId);
            case 3:
                return this.onChangeEmptyFlag((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Both includes get the same owner, so their LiveData observers are tied to this screen.
        super.setLifecycleOwner(owner);
        this.header.setLifecycleOwner(owner);
        this.errorBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((ErrorPresentation) variable);
        } else {
            // BR.featureViewModel takes a FavouritesContainerViewModel here; other ids return
            // false.
            if (BR.featureViewModel != variableId) {
                handled = false;
            } else {
                this.setFavouritesViewModel((FavouritesContainerViewModel) variable);
            }
        }

        return handled;
    }

    @Override
    public void setViewModel(ErrorPresentation viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setFavouritesViewModel(FavouritesContainerViewModel favouritesViewModel) {
        // Stored in the inherited favourites field, which executeBindings reads as the source of
        // the retry state.
        this.favourites = favouritesViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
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
        FavouritesContainerViewModel favouritesViewModel = this.favourites;
        // 0x50 is viewModel or invalidate-all.
        long viewModelFlags = 0x50L & flags;
        RetryViewState retryState = null;
        boolean loading = false;
        boolean empty = false;
        boolean contentVisible = false;
        boolean popup = false;
        // 0x6e covers the three LiveData bits, favourites and invalidate-all, so a change to
        // viewModel alone (0x10) skips this block.
        if ((0x6eL & flags) != 0L) {
            if (favouritesViewModel != null) {
                retryState = favouritesViewModel.getState();
            }

            LiveData<Boolean> state = null;
            if ((flags & 0x62L) != 0L) {
                if (retryState != null) {
                    state = retryState.getLoadingVisible();
                }

                // Passing null when there is no state unregisters the previous observer for this
                // slot.
                this.updateLiveDataRegistration(1, state);
                // A missing LiveData or a missing value unboxes to false.
                loading = safeUnbox(state != null ? state.getValue() : null);
            }

            if ((flags & 0x64L) != 0L) {
                if (retryState != null) {
                    state = retryState.getPopupVisible();
                }

                this.updateLiveDataRegistration(2, state);
                popup = safeUnbox(state != null ? state.getValue() : null);
            }

            // For example, a content visibility of true gives contentVisible true and empty false,
            // while a null value gives false and true.
            if ((flags & 0x68L) != 0L) {
                if (retryState != null) {
                    state = retryState.getContentVisible();
                }

                this.updateLiveDataRegistration(3, state);
                contentVisible = safeUnbox(state != null ? state.getValue() : null);
                empty = safeUnbox(!contentVisible);
            }
        }

        if ((flags & 0x60L) != 0L) {
            // Both includes receive the view model before their bindings are executed at the end
            // of this pass.
            this.header.setFeatureViewModel(favouritesViewModel);
            this.errorBinding.setFeatureViewModel(favouritesViewModel);
        }

        if (viewModelFlags != 0L) {
            this.errorBinding.setViewModel(errorPresentation);
        }

        if ((flags & 0x62L) != 0L) {
            FadeAnimationsKt.setFadeVisibility(this.progressIndicator, loading, null);
        }

        // The tab row and the title text are shown alternately.
        if ((flags & 0x68L) != 0L) {
            // The tab row takes empty and the title takes contentVisible; both are updated on the
            // content bit 0x8, favourites or invalidate-all.
            FadeAnimationsKt.setVisibleOrInvisible(this.tabLayout, empty);
            FadeAnimationsKt.setVisibleOrGone(this.titleText, contentVisible);
        }

        if ((flags & 0x64L) != 0L) {
            // The pager fades with the popup visibility value, on bits 0x4, 0x20 or 0x40.
            FadeAnimationsKt.setFadeVisibility(this.pager, popup, null);
        }

        // Flushes the includes' pending bindings in the same pass, after their variables were set
        // above.
        executeBindingsOn(this.header);
        executeBindingsOn(this.errorBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The screen is also pending if either include still has unexecuted bindings.
        if (this.header.hasPendingBindings()) {
            return true;
        } else if (this.errorBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask contains 0x40, so setting only this bit refreshes each view; the includes
            // are invalidated as well.
            this.dirtyFlags = 0x40L;
        }
        this.header.invalidateAll();
        this.errorBinding.invalidateAll();
        requestRebind();
    }

    private LeagueEventsTabsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Four local fields are declared, for ids 0 to 3. Slot 5 is the retry popup include, and
        // slots 1, 4 and 3 are the TabLayout, TextView and ViewPager2.
        super(component, view, 4, (commonbinding.IncludeRetryPopupBinding) bindings[5], (TabLayout) bindings[1], (TextView) bindings[4], (ViewPager2) bindings[3]);
        this.setContainedBinding(this.header);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The error layout include from slot 6 is kept in this class rather than in the base.
        this.errorBinding = (commonbinding.ErrorLayoutBinding) bindings[6];
        this.setContainedBinding(this.errorBinding);
        this.progressIndicator = (CircularProgressIndicator) bindings[2];
        this.progressIndicator.setTag(null);
        this.tabLayout.setTag(null);
        this.titleText.setTag(null);
        this.pager.setTag(null);
        this.setRootTag(view);
        // The first pass reads every variable and registers the three LiveData observers.
        invalidateAll();
    }

}
