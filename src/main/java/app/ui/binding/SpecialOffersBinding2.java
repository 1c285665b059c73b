/*
 * Binds a SpecialOffersViewModel and an ErrorPresentation to a special offers screen made of a
 * progress indicator, a RecyclerView and three included layouts: a retry popup, a scroll-to-top
 * button and an error layout. Two LiveData<Boolean> values from the view model's RetryViewState
 * are observed as local fields 1 and 2. When either emits, onFieldChange sets a dirty bit, and the
 * base class schedules executeBindings, which fades the indicator or the list in or out. The view
 * model goes to the retry popup and the error layout, and the error presentation goes to the error
 * layout. The lifecycle owner, invalidation, pending checks and each rebind also run over the
 * three included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import commonbinding.ErrorLayoutBinding;
import commonbinding.IncludeRetryPopupBinding;
import commonbinding.IncludeScrollToTopBinding;
import app.sharedres.LayoutIds;
import app.ui.BR;
import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.retry.RetryViewState;
import cz.garrimex.sazkabet.velderio.events.specialoffers.SpecialOffersViewModel;

public class SpecialOffersBinding2  extends SpecialOffersBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) holds three included layouts, whose bindings land in slots 3, 4 and 5
        // of the mapped array; their layout ids come from LayoutIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_retry_popup", "include_scroll_to_top_button", "merge_error_layout"},
            new int[] {3, 4, 5},
            new int[] {LayoutIds.e, LayoutIds.c, LayoutIds.f});
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 retry popup, 0x2 the LiveData on local field 1, 0x4 the LiveData on local field 2,
     * 0x8 scroll-to-top binding, 0x10 item, 0x20 view model, 0x40 full refresh; it starts at -1
     * and is reset to 0x40 by the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final ErrorLayoutBinding mboundView5;
    @NonNull
    private final CircularProgressIndicator mboundView2;

    public SpecialOffersBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-object change (BR._all) sets the bit; a single-property change returns false,
     * so no rebind is requested.
     */
    private boolean onChangeSpecialOffersTopContent(IncludeRetryPopupBinding SpecialOffersTopContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeSpecialOffersBottomContent(IncludeScrollToTopBinding SpecialOffersBottomContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for the LiveData on local field 2: any emission arrives as BR._all and sets
     * 0x4.
     */
    private boolean onChangeViewStateIsLoading(LiveData<Boolean> ViewStateIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Handles the LiveData on local field 1, which executeBindings registers from the view state's
     * isLoading; it sets 0x2.
     */
    private boolean onChangeViewStateIsEmpty(LiveData<Boolean> ViewStateIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 pick the handler; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSpecialOffersTopContent((IncludeRetryPopupBinding) object, fieldId);
            case 1 :
                return onChangeViewStateIsEmpty((LiveData) object, fieldId);
            case 2 :
                return onChangeViewStateIsLoading((LiveData) object, fieldId);
            case 3 :
                return onChangeSpecialOffersBottomContent((IncludeScrollToTopBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        retryPopup.setLifecycleOwner(lifecycleOwner);
        scrollToTopButton.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.item routes to setItem and BR.viewModel to setSpecialOffers; other ids return false.
        if (BR.item == variableId) {
            setItem((ErrorPresentation) variable);
        }
        else if (BR.viewModel == variableId) {
            setSpecialOffers((SpecialOffersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ErrorPresentation Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setSpecialOffers(SpecialOffersViewModel SpecialOffers) {
        // The model is kept in the inherited eventsViewModel field, which executeBindings reads.
        this.eventsViewModel = SpecialOffers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ErrorPresentation item = this.item;
        SpecialOffersViewModel specialOffers = eventsViewModel;
        // 0x50 joins the item bit and the full-refresh bit.
        long itemDirtyFlags = 0x50L & dirtyFlags;
        boolean viewStateIsEmptyGetValue = false;
        boolean viewStateIsLoadingGetValue;

        // 0x66 covers either LiveData bit, the view model bit or full refresh; only then is the
        // view state fetched. With setItem alone dirtyFlags is 0x10, and 0x10 & 0x66 = 0, so no
        // LiveData is read or re-registered.
        if ((0x66L & dirtyFlags) != 0L) {
                RetryViewState viewState;
                if (specialOffers != null) {
                    viewState = specialOffers.getState();
                } else {
                    viewState = null;
                }

                // 0x62 re-reads field 1 when its LiveData emitted (0x2), the view model was
                // replaced (0x20) or a full refresh is due (0x40).
                if ((dirtyFlags & 0x62L) != 0L) {
                        LiveData<Boolean> viewStateIsEmpty;
                        if (viewState != null) {
                            // The progress indicator shows while loading, as on the other lists.
                            viewStateIsEmpty = viewState.isLoading();
                        } else {
                            viewStateIsEmpty = null;
                        }
                        // Moves the observer on local field 1 to this LiveData, or drops it when
                        // null, so replacing the view model unhooks the old one's LiveData.
                        updateLiveDataRegistration(1, viewStateIsEmpty);
                        // safeUnbox turns a null LiveData or a missing value into false, so the
                        // indicator stays hidden until a true arrives.
                        viewStateIsEmptyGetValue = ViewDataBinding.safeUnbox(viewStateIsEmpty != null ? viewStateIsEmpty.getValue() : null);
                } else {
                        viewStateIsEmptyGetValue = false;
                }
                // 0x64 is the same test for field 2: its own bit, the view model bit or full
                // refresh.
                if ((dirtyFlags & 0x64L) != 0L) {
                        LiveData<Boolean> viewStateIsLoading;
                        if (viewState != null) {
                            // The list shows once it has content.
                            viewStateIsLoading = viewState.isContentVisible();
                        } else {
                            viewStateIsLoading = null;
                        }
                        // Moves the observer on local field 2 in the same way, so the list follows
                        // the current view model's LiveData.
                        updateLiveDataRegistration(2, viewStateIsLoading);
                        viewStateIsLoadingGetValue = ViewDataBinding.safeUnbox(viewStateIsLoading != null ? viewStateIsLoading.getValue() : null);
                } else {
                        viewStateIsLoadingGetValue = false;
                }
        } else {
                viewStateIsLoadingGetValue = false;
        }
        if ((0x60L & dirtyFlags) != 0L) {
            // Both included layouts get the same view model object on the same bits, so they never
            // point at different models.
            this.retryPopup.setViewModel(specialOffers);
            this.mboundView5.setViewModel(specialOffers);
        }
        if (itemDirtyFlags != 0L) {
            this.mboundView5.setErrorPresentation(item);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // The progress indicator follows the value read for local field 1, and the third
            // argument is null.
            FadeAnimationsKt.setFadeVisibility(this.mboundView2, viewStateIsEmptyGetValue, null);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // The list follows the value read for local field 2 and fades the same way.
            FadeAnimationsKt.setFadeVisibility(this.list, viewStateIsLoadingGetValue, null);
        }
        // Runs any pending bindings of the included layouts in this same pass, so values just set
        // on them are applied now.
        executeBindingsOn(retryPopup);
        executeBindingsOn(scrollToTopButton);
        executeBindingsOn(mboundView5);
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending when this binding or any of the three included bindings has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (retryPopup.hasPendingBindings()) {
            return true;
        }
        if (scrollToTopButton.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh here; the included bindings are invalidated too, so every view on
                // the screen is rewritten.
                mDirtyFlags = 0x40L;
        }
        retryPopup.invalidateAll();
        scrollToTopButton.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    private SpecialOffersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches ids 0 to 3 in onFieldChange; slots 3 and 4 are the
        // retry popup and scroll-to-top bindings, and slot 2 is the list.
        super(bindingComponent, root, 4
            , (IncludeRetryPopupBinding) bindings[3]
            , (IncludeScrollToTopBinding) bindings[4]
            , (RecyclerView) bindings[2]
            );
        // Marks this binding as the container of each included binding, so their rebind requests
        // are routed through this binding.
        setContainedBinding(this.retryPopup);
        setContainedBinding(this.scrollToTopButton);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ErrorLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        // Slot 1 holds the progress indicator that executeBindings fades with the field 1 value.
        this.mboundView2 = (CircularProgressIndicator) bindings[1];
        this.mboundView2.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): retryPopup
        flag 1 (0x2L): specialOffers.state.isEmpty
        flag 2 (0x4L): specialOffers.state.isLoading
        flag 3 (0x8L): scrollToTopButton
        flag 4 (0x10L): item
        flag 5 (0x20L): specialOffers
        flag 6 (0x40L): null
    flag mapping end*/
}
