/*
 * Binds a bet-details screen, made of a tab strip, a pager, a progress indicator and an included
 * error layout, to a BetDetailsContainerViewModel and an ErrorPresentation. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits, reads just the model values they cover, re-registers the observed LiveData and
 * toggles view visibility. The container model's tab-bar flag drives the tabs, and its content
 * state drives the pager and progress indicator. Both variables are passed to the included error
 * binding, which is invalidated, bound and given the lifecycle owner along with this one.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import app.BR;
import commonbinding.ErrorLayoutBinding;
import resources.LayoutIds;
import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.ViewStateHolder;
import cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerViewModel;

public class BetDetailsContainerBinding extends BetDetailsTabsBindingBase {

    /**
     * Declares one included layout, merge_error_layout, placed inside view 0 (the root) at index 4
     * of the five mapped slots, so mapBindings creates a nested ErrorLayoutBinding there.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CircularProgressIndicator mboundView1;
    private final ErrorLayoutBinding mboundView4;

    /**
     * Bits: 0x1 tab-bar LiveData (slot 0), 0x2 isContent (slot 1), 0x4 isProgress (slot 2), 0x8
     * viewModel, 0x10 containerModel, 0x20 full invalidation. It starts as all ones, but the
     * constructor's invalidateAll call replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"merge_error_layout"},
                new int[]{4},
                new int[]{LayoutIds.merge_error_layout});

        sViewsWithIds = null;
    }

    public BetDetailsContainerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the mapped objects by index: 0 the root layout, 1 the tabs, 2 the
        // pager, 3 the progress indicator, 4 the included error binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private BetDetailsContainerBinding(DataBindingComponent bindingComponent, View root, Object[] vars) {
        // 3 is the number of LiveData slots this binding observes, matching the cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (TabLayout) vars[1]
                , (ViewPager2) vars[2]
        );
        this.mboundView0 = (ConstraintLayout) vars[0];
        // The tags that mapBindings used to locate these views are cleared now that the references
        // are held in fields.
        this.mboundView0.setTag(null);

        // bind ErrorLayoutBinding
        this.mboundView4 = (ErrorLayoutBinding) vars[4];
        setContainedBinding(mboundView4);
        this.mboundView1 = (CircularProgressIndicator) vars[3];
        this.mboundView1.setTag(null);
        this.tabLayout.setTag(null);
        this.pager.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Handles slot 0, which executeBindings registers to the container model's tab-bar flag. Only
     * a whole-value change (BR._all) marks 0x1; other field ids return false and cause no rebind.
     */
    private boolean onChangeLoadingState(LiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, registered to the content state's isContent; marks 0x2.
     */
    private boolean onChangeErrorState(LiveData<Boolean> viewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, registered to the content state's isProgress; marks 0x4.
     */
    private boolean onChangeEmptyState(LiveData<Boolean> viewModelIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. The return value
        // tells the framework whether a rebind is needed, so unknown slots return false.
        switch (localFieldId) {
            // LIVE DATA VARIABLES
            case 0:
                return onChangeLoadingState((LiveData<Boolean>) object, fieldId);

            // LIVE DATA VARIABLES
            case 1:
                return onChangeErrorState((LiveData<Boolean>) object, fieldId);

            // LIVE DATA VARIABLES
            case 2:
                return onChangeEmptyState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included error layout observes its own LiveData, so it is given the same lifecycle
        // owner as this binding.
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids this layout does not declare return false, so a caller can tell the variable was not
        // used here.
        if (BR.viewModel == variableId) {
            setViewModel((ErrorPresentation) variable);
        } else if (BR.containerViewModel == variableId) {
            setContainerViewModel((BetDetailsContainerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ErrorPresentation viewModel) {
        // Only the included error layout consumes this value (mask 0x28 in executeBindings); none
        // of this layout's own views depend on it.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setContainerViewModel(@Nullable BetDetailsContainerViewModel containerViewModel) {
        // Bit 0x10 is in every LiveData mask in executeBindings, so a new container model re-reads
        // all three LiveData, re-registers slots 0 to 2 and updates the include's feature model.
        this.containerModel = containerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.containerViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorPresentation viewModel = this.viewModel;
        BetDetailsContainerViewModel containerModel = this.containerModel;
        boolean tabBarVisibleGetValue;
        boolean contentStateIsContentGetValue;
        boolean contentStateIsProgressGetValue;

        // 0x37 covers every bit except 0x8, so a change to viewModel alone skips all LiveData
        // reads and only updates the include.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> tabBarVisible = null;
                if (containerModel != null) {
                    // read containerModel.getTabBarVisible()
                    tabBarVisible = containerModel.getTabBarVisible();
                }
                // Re-points slot 0 to the current LiveData. With no container model the slot
                // observes nothing, and safeUnbox turns the null value into false, which hides the
                // tabs.
                updateLiveDataRegistration(0, tabBarVisible);
                // read containerModel.getTabBarVisible().getValue()
                tabBarVisibleGetValue = safeUnbox(tabBarVisible != null ? tabBarVisible.getValue() : null);
            } else {
                // Placeholder only: the tab visibility setter below is gated by the same 0x31
                // mask, so this value is never applied.
                tabBarVisibleGetValue = false;
            }
            // Example: only isProgress changes, so dirtyFlags is 0x4. Masks 0x36 and 0x34 match
            // but 0x32 does not, so only slot 2 is re-read and only the progress indicator is
            // updated.
            if ((dirtyFlags & 0x36L) != 0) {
                ViewStateHolder contentState = null;
                if (containerModel != null) {
                    // read containerModel.getContentState()
                    contentState = containerModel.getContentState();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    LiveData<Boolean> containerModelContentStateIsContent = null;
                    if (contentState != null) {
                        // read containerModel.getContentState().getIsContent()
                        containerModelContentStateIsContent = contentState.isContent();
                    }
                    updateLiveDataRegistration(1, containerModelContentStateIsContent);
                    // read containerModel.getContentState().getIsContent().getValue()
                    contentStateIsContentGetValue = safeUnbox(containerModelContentStateIsContent != null
                            ? containerModelContentStateIsContent.getValue() : null);
                } else {
                    contentStateIsContentGetValue = false;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    LiveData<Boolean> containerModelContentStateIsProgress = null;
                    if (contentState != null) {
                        // read containerModel.getContentState().getIsProgress()
                        containerModelContentStateIsProgress = contentState.isProgress();
                    }
                    updateLiveDataRegistration(2, containerModelContentStateIsProgress);
                    // read containerModel.getContentState().getIsProgress().getValue()
                    contentStateIsProgressGetValue = safeUnbox(containerModelContentStateIsProgress != null
                            ? containerModelContentStateIsProgress.getValue() : null);
                } else {
                    contentStateIsProgressGetValue = false;
                }
            } else {
                contentStateIsProgressGetValue = false;
                contentStateIsContentGetValue = false;
            }
        } else {
            contentStateIsProgressGetValue = false;
            contentStateIsContentGetValue = false;
            tabBarVisibleGetValue = false;
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // The include receives the container model when the model changes or on full
            // invalidation (mask 0x30).
            this.mboundView4.setFeatureViewModel(containerModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView4.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.mboundView1, contentStateIsProgressGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.tabLayout, tabBarVisibleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            FadeAnimationsKt.setVisibleOrGone(this.pager, contentStateIsContentGetValue);
        }
        // Runs the include's pending bindings in this same pass, after its variables were set
        // above.
        executeBindingsOn(mboundView4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since its bindings are executed from this
        // binding.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: every mask in executeBindings contains 0x20, so the next
            // pass rebinds everything.
            mDirtyFlags = 0x20L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }
}
