/*
 * Binds an EventDetailViewModel and an ErrorPresentation to the event detail layout and its two
 * included layouts. The included popup binding is watched in slot 0, and nine LiveData values from
 * the view model are watched in slots 1–9. A change in any of them makes onFieldChange set that
 * slot's bit in dirtyFlags; setting the view model sets 0x0400, setting event data sets 0x0800,
 * and invalidateAll sets 0x1000. executeBindings snapshots the flags and re-reads and re-registers
 * only the LiveData whose bit is set or whose parent bits 0x1400 are set. It then pushes
 * visibility, state, image and favourite values to the views and finally runs the included
 * bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import cz.garrimex.sazkabet.eventstate.view.EventStateView;
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailViewModel;

import app.event.state.EventStateWrapper;
import app.favourite.FavouriteIconBinder;
import app.image2.ImageLoader;
import app.image2.SportBanner;
import app.ui.FavouriteButtonKt;
import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.retry.RetryViewState;
import callback.OnClickListener;
import commonbinding.ErrorLayoutBinding;
import commonbinding.IncludeRetryPopupBinding;
import commonres.ColorRes;
import commonres.LayoutIds;
import androidx.core.content.ContextCompat;
import eventres.BR;
import eventres.ViewIds;
import eventstate.ext.EventStateViewKt;

/**
 * Implements OnClickListener.Listener so that the listener built in the constructor can call back
 * into _internalCallbackOnClick.
 */
public class EventDetailBinding extends EventDetailBaseBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Created once with source id 1. It is attached to backButton only during a pass that includes
     * the full-invalidation bit.
     */
    private final View.OnClickListener retryClickListener;
    /**
     * Bit map: 0x1 is the popup binding; 0x2 through 0x200 are LiveData slots 1–9 in order; 0x400
     * is the view model; 0x800 is event data; 0x1000 is full invalidation. 0x2000 and 0x4000 are
     * only ever set on the local copy inside executeBindings. Starting at -1 sets every bit.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    private final ErrorLayoutBinding errorLayout;
    @NonNull
    private final CircularProgressIndicator loadingIndicator;

    public EventDetailBinding(
            DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // Twenty-one slots: 0–10 hold the views whose tags are cleared below, 11 and 12 the
        // included layouts, and 13–20 the views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }

    static {
        // Both included layouts sit inside the view in slot 5 and are bound into slots 11 and 12.
        // The name, slot and layout-id arrays are matched by position.
        includedLayouts = new IncludedLayouts(21);
        includedLayouts.setIncludes(
                5,
                new String[]{"layout_retry_popup", "merge_error_layout"},
                new int[]{11, 12},
                new int[]{LayoutIds.layout_retry_popup, LayoutIds.merge_error_layout}
        );
        // These views are found by id rather than by binding tag, and they take slots 13–20, after
        // the eleven tagged views and the two includes.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.contentLayout, 13);
        viewsWithIds.put(ViewIds.coordinator, 14);
        viewsWithIds.put(ViewIds.eventStateView, 15);
        viewsWithIds.put(ViewIds.frameLayout, 16);
        viewsWithIds.put(ViewIds.layoutMarkets, 17);
        viewsWithIds.put(ViewIds.ratiosList, 18);
        viewsWithIds.put(ViewIds.tabBar, 19);
        viewsWithIds.put(ViewIds.topAppBar, 20);
    }

    private EventDetailBinding(
            DataBindingComponent _bindingComponent, View _root, Object[] _bindings
    ) {
        super(
                _bindingComponent,
                _root,
                10,
                (AppBarLayout) _bindings[13],
                (CollapsingToolbarLayout) _bindings[14],
                (ConstraintLayout) _bindings[7],
                (ConstraintLayout) _bindings[2],
                (CoordinatorLayout) _bindings[0],
                (EventStateView) _bindings[8],
                (FrameLayout) _bindings[9],
                (ImageButton) _bindings[3],
                (ImageView) _bindings[1],
                (IncludeRetryPopupBinding) _bindings[11],
                (RecyclerView) _bindings[4],
                (SwitchMaterial) _bindings[19],
                (TabLayout) _bindings[17],
                (TextView) _bindings[16],
                (TextView) _bindings[15],
                (TextView) _bindings[20],
                (MaterialToolbar) _bindings[18],
                (ViewPager2) _bindings[10]
        );
        // Fails at construction if no binding component is given, because executeBindings asks
        // that component for the ImageLoader used on the header image.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.contentLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.coordinator.setTag(null);
        this.eventStateView.setTag(null);
        this.frameLayout.setTag(null);
        this.backButton.setTag(null);
        this.headerImage.setTag(null);
        // Registers tabBar and errorLayout as contained bindings. They are also invalidated,
        // queried for pending work, given the lifecycle owner and executed together with this
        // binding.
        setContainedBinding(tabBar);
        this.rootLayout = (ConstraintLayout) _bindings[5];
        this.rootLayout.setTag(null);
        this.errorLayout = (ErrorLayoutBinding) _bindings[12];
        setContainedBinding(errorLayout);
        this.loadingIndicator = (CircularProgressIndicator) _bindings[6];
        this.loadingIndicator.setTag(null);
        this.ratiosList.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(_root);
        // The source id is passed through, but _internalCallbackOnClick does not read it.
        retryClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x1000. Every block mask in executeBindings includes
            // that bit, so the next pass re-reads and rewrites everything.
            dirtyFlags = 0x1000L;
        }
        this.tabBar.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, because executeBindings runs both of
        // them at its end.
        if (tabBar.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setDetailViewModel((EventDetailViewModel) variable);
        } else if (BR.eventData == variableId) {
            setEventData((ErrorPresentation) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included layouts observe their LiveData under the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.tabBar.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, or slot 0 for the popup
        // binding. Each handler ORs its slot's bit into dirtyFlags, and returning true makes the
        // framework schedule a rebind. Any other slot returns false.
        switch (localFieldId) {
        case 0:
            return onChangeRetryPopup((IncludeRetryPopupBinding) object, fieldId);
        case 1:
            return onChangeLoading((LiveData<Boolean>) object, fieldId);
        case 2:
            return onChangeTitle((LiveData<EventStateWrapper>) object, fieldId);
        case 3:
            return onChangeHasMediaItems((LiveData<Boolean>) object, fieldId);
        case 4:
            return onChangeCollapsed((LiveData<Boolean>) object, fieldId);
        case 5:
            return onChangeEventState((LiveData<Boolean>) object, fieldId);
        case 6:
            return onChangeRefreshing((LiveData<Boolean>) object, fieldId);
        case 7:
            return onChangeLogo((LiveData<SportBanner>) object, fieldId);
        case 8:
            return onChangeEmptyState((LiveData<Boolean>) object, fieldId);
        case 9:
            return onChangeAlert((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRetryPopup(
            IncludeRetryPopupBinding RetryPopup,
            int fieldId
    ) {
        // Only a change reported as BR._all marks the slot dirty; any other field id is ignored
        // and returns false. The other handlers below follow the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0001L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLogo(
            LiveData<SportBanner> logo,
            int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0080L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(
            LiveData<Boolean> loading,
            int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0002L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(
            LiveData<EventStateWrapper> title,
            int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0004L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(
            LiveData<Boolean> emptyState,
            int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlert(
            LiveData<Boolean> alert,
            int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCollapsed(
            LiveData<Boolean> collapsed,
            int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0010L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasMediaItems(
            LiveData<Boolean> hasMediaItems,
            int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0008L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEventState(
            LiveData<Boolean> eventState,
            int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0020L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshing(
            LiveData<Boolean> refreshing,
            int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0040L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setEventData(@Nullable ErrorPresentation eventData) {
        this.eventData = eventData;
        synchronized (this) {
            // Within executeBindings, 0x0800 is tested only through the 0x1800 mask, so new event
            // data updates just the error layout.
            dirtyFlags |= 0x0800L;
        }
        notifyPropertyChanged(BR.eventData);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        EventDetailViewModel detailViewModel = viewModel;
        if (detailViewModel != null) {
            detailViewModel.toggleFavourite();
        }
    }

    public void setDetailViewModel(@Nullable EventDetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
        synchronized (this) {
            // 0x0400 is part of every LiveData block mask. A new view model therefore makes each
            // LiveData be fetched again with its observer moved to the new instance, and the
            // included layouts receive the new model.
            dirtyFlags |= 0x0400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Snapshotting and clearing under the lock means changes that arrive during this pass set
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        EventDetailViewModel detailViewModel = viewModel;
        ErrorPresentation eventData = this.eventData;
        boolean isShowScoreContent = false;
        EventStateWrapper sportInfoValue = null;
        RetryViewState eventViewModelState = null;
        boolean boxedBooleanlocalLoading = false;
        LiveData<Boolean> boxedPopupVisible = null;
        Boolean popupVisibleValue = null;
        boolean popupVisible = false;
        boolean hasMediaItemsValue = false;
        boolean boxedBooleanlocalCollapsedValue = false;
        SportBanner sportBannerLocal = null;
        boolean showMedia = false;
        boolean hasLeaguesValue = false;
        // 0x17fe covers every bit except 0x1 (popup binding) and 0x800 (event data), since neither
        // needs a LiveData read. Each inner mask pairs one LiveData bit with 0x1400, so it also
        // runs on a new view model or a full invalidation.
        if ((dirtyFlagsLocal & 0x17feL) != 0) {
            if ((dirtyFlagsLocal & 0x1402L) != 0) {
                LiveData<Boolean> localIsShowScoreContent;
                if (detailViewModel != null) {
                    localIsShowScoreContent = detailViewModel.getCondensedScoreboardVisible();
                } else {
                    localIsShowScoreContent = null;
                }
                // Registering a null LiveData removes the old observer for this slot. safeUnbox
                // turns a missing or null value into false.
                updateLiveDataRegistration(1, localIsShowScoreContent);
                isShowScoreContent = safeUnbox(localIsShowScoreContent != null ? localIsShowScoreContent.getValue() : null);
            }
            if ((dirtyFlagsLocal & 0x1404L) != 0) {
                LiveData<EventStateWrapper> localSportInfo;
                if (detailViewModel != null) {
                    localSportInfo = detailViewModel.getSportInfo();
                } else {
                    localSportInfo = null;
                }
                updateLiveDataRegistration(2, localSportInfo);
                if (localSportInfo != null) {
                    sportInfoValue = localSportInfo.getValue();
                }
            }
            // The state object is fetched once and shared by its two LiveData: loading (0x20) and
            // popup (0x40). If the view model or the state is null, both values stay false.
            if ((dirtyFlagsLocal & 0x1460L) != 0) {
                if (detailViewModel != null) {
                    eventViewModelState = detailViewModel.getState();
                }
                if ((dirtyFlagsLocal & 0x1420L) != 0) {
                    LiveData<Boolean> localStateLoading = null;
                    if (eventViewModelState != null) {
                        localStateLoading = eventViewModelState.getLoadingVisible();
                    }
                    updateLiveDataRegistration(5, localStateLoading);
                    boxedBooleanlocalLoading = safeUnbox(localStateLoading != null ? localStateLoading.getValue() : null);
                }
                if ((dirtyFlagsLocal & 0x1440L) != 0) {
                    if (eventViewModelState != null) {
                        boxedPopupVisible = eventViewModelState.getPopupVisible();
                    }
                    updateLiveDataRegistration(6, boxedPopupVisible);
                    if (boxedPopupVisible != null) {
                        popupVisibleValue = boxedPopupVisible.getValue();
                    }
                    popupVisible = safeUnbox(popupVisibleValue);
                }
            }
            // 0x1448 includes the popup bit 0x40, so hasMediaItems is re-read whenever popup
            // visibility changes. The ratios list depends on both values.
            if ((dirtyFlagsLocal & 0x1448L) != 0) {
                LiveData<Boolean> localHasMediaItems = null;
                if (detailViewModel != null) {
                    localHasMediaItems = detailViewModel.getHasMediaItems();
                }
                updateLiveDataRegistration(3, localHasMediaItems);
                hasMediaItemsValue = safeUnbox(localHasMediaItems != null ? localHasMediaItems.getValue() : null);
                // Records the outcome in spare bits of the local copy: 0x4000 when media items
                // exist, which triggers the popup re-read below, and 0x2000 otherwise.
                if ((dirtyFlagsLocal & 0x1448L) != 0) {
                    if (hasMediaItemsValue) {
                        dirtyFlagsLocal |= 0x4000L;
                    } else {
                        dirtyFlagsLocal |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlagsLocal & 0x1410L) != 0) {
                LiveData<Boolean> localContainerVisible = null;
                if (detailViewModel != null) {
                    localContainerVisible = detailViewModel.getMediaContainerVisible();
                }
                updateLiveDataRegistration(4, localContainerVisible);
                boxedBooleanlocalCollapsedValue = safeUnbox(localContainerVisible != null ? localContainerVisible.getValue() : null);
            }
            if ((dirtyFlagsLocal & 0x1480L) != 0) {
                LiveData<SportBanner> logo = null;
                if (detailViewModel != null) {
                    logo = detailViewModel.getEventHeader();
                }
                updateLiveDataRegistration(7, logo);
                if (logo != null) {
                    sportBannerLocal = logo.getValue();
                }
            }
            if ((dirtyFlagsLocal & 0x1500L) != 0) {
                LiveData<Boolean> emptyState = null;
                if (detailViewModel != null) {
                    emptyState = detailViewModel.getCheckedFlow();
                }
                updateLiveDataRegistration(8, emptyState);
                showMedia = safeUnbox(emptyState != null ? emptyState.getValue() : null);
            }
            if ((dirtyFlagsLocal & 0x1600L) != 0) {
                LiveData<Boolean> leagues = null;
                if (detailViewModel != null) {
                    leagues = detailViewModel.isFavourite();
                }
                updateLiveDataRegistration(9, leagues);
                hasLeaguesValue = safeUnbox(leagues != null ? leagues.getValue() : null);
            }
        }
        // Non-zero when event data changed or on a full invalidation; this decides whether the
        // error layout gets the presentation.
        long dirtyFlagsLocal2 = dirtyFlagsLocal & 0x1800L;
        // the popup visibility is only needed for the top bar when media items exist
        if ((dirtyFlagsLocal & 0x4000L) != 0) {
            if (detailViewModel != null) {
                eventViewModelState = detailViewModel.getState();
            }
            if (eventViewModelState != null) {
                boxedPopupVisible = eventViewModelState.getPopupVisible();
            }
            updateLiveDataRegistration(6, boxedPopupVisible);
            // Popup visibility is read again whenever media items exist, even if the 0x40 block
            // above did not run. A null LiveData falls back to popupVisibleValue.
            popupVisible = safeUnbox(boxedPopupVisible != null ? boxedPopupVisible.getValue() : popupVisibleValue);
        }
        long dirtyFlagsLocal3 = dirtyFlagsLocal & 0x1448L;
        // The ratios list is shown only when both values are true. For example, hasMediaItems true
        // and popupVisible false gives false, so the list is gone. When no bit of 0x1448 is set,
        // this value is not used.
        boolean loadingLocal = dirtyFlagsLocal3 != 0 && hasMediaItemsValue ? popupVisible : false;
        if ((dirtyFlagsLocal & 0x1402L) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.contentLayout, isShowScoreContent);
        }
        if ((dirtyFlagsLocal & 0x1440L) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.bottomLayout, popupVisible);
            FadeAnimationsKt.setFadeVisibility(this.viewPager, popupVisible, null);
        }
        if ((dirtyFlagsLocal & 0x1404L) != 0) {
            EventStateViewKt.setEventState(this.eventStateView, sportInfoValue);
        }
        // The event state view takes its content from slot 2 and its visibility from slot 8, so
        // each part updates only on its own bit.
        if ((dirtyFlagsLocal & 0x1500L) != 0) {
            FadeAnimationsKt.setVisibleOrInvisible(this.eventStateView, showMedia);
        }
        if ((dirtyFlagsLocal & 0x1410L) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.frameLayout, boxedBooleanlocalCollapsedValue);
        }
        // Attached only when the full-invalidation bit is set; later view model changes need no
        // new listener.
        if ((dirtyFlagsLocal & 0x1000L) != 0) {
            this.backButton.setOnClickListener(retryClickListener);
        }
        // Icon and tint both follow isFavourite. With no view model they show the false state.
        if ((dirtyFlagsLocal & 0x1600L) != 0) {
            FavouriteIconBinder.applyFavouriteIcon(this.backButton, hasLeaguesValue);
            FavouriteButtonKt.applyFavouriteTint(this.backButton, hasLeaguesValue);
        }
        // The banner is passed to the loader as-is, even when null, together with the
        // backgroundImageEventDetail drawable and a false flag.
        if ((dirtyFlagsLocal & 0x1480L) != 0) {
            ImageLoader imageLoader = mBindingComponent.getImageLoader();
            imageLoader.loadImage(
                    this.headerImage,
                    sportBannerLocal,
                    ContextCompat.getDrawable(headerImage.getContext(), ColorRes.backgroundImageEventDetail),
                    false
            );
        }
        // Both included layouts share this binding's view model, and they get it again on a new
        // model or a full invalidation.
        if ((dirtyFlagsLocal & 0x1400L) != 0) {
            this.tabBar.setViewModel(detailViewModel);
            this.errorLayout.setViewModel(detailViewModel);
        }
        if ((dirtyFlagsLocal2) != 0) {
            this.errorLayout.setErrorPresentation(eventData);
        }
        if ((dirtyFlagsLocal & 0x1420L) != 0) {
            FadeAnimationsKt.setFadeVisibility(this.loadingIndicator, boxedBooleanlocalLoading, null);
        }
        if ((dirtyFlagsLocal3) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.ratiosList, loadingLocal);
        }
        // Runs the included bindings immediately, so they apply the values just pushed to them in
        // this same pass.
        executeBindingsOn(tabBar);
        executeBindingsOn(errorLayout);
    }
}
