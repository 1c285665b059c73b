/*
 * Binds an analysis view model and an error presentation to a scroll view that holds the analysis
 * text, a progress indicator and an included error layout. Setters and LiveData callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. Bits 1, 2 and 4 come from the
 * text, progress and content LiveData, 8 from eventData, 16 from the view model and 32 from
 * invalidateAll. The included error binding is driven alongside: it receives the view model, the
 * error presentation, the lifecycle owner and its own binding pass from this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.view.FadeAnimationsKt;
import app.viewstate.ViewStateHolder;
import app.viewstate.ErrorPresentation;
import cz.garrimex.sazkabet.velderio.events.detail.analysis.EventDetailAnalysisViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.common.LayoutIds;
import commonbinding.ErrorLayoutBinding;
import app.eventdetail.BR;

public class AnalysisDetailBinding extends AnalysisDetailBaseBinding {
    /**
     * Declares that the view in slot 1, the content layout, includes the merge error layout, and
     * that mapBindings should put that layout's binding in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Null, so mapBindings looks up no views by plain ID and relies on binding tags and the
     * include table.
     */
    private static final SparseIntArray SPARSE_IDS;
    private final ErrorLayoutBinding errorLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final CircularProgressIndicator progressIndicator;
    @NonNull
    private final NestedScrollView scrollView;
    /**
     * Guarded by synchronized(this), because setters and LiveData callbacks may set bits while
     * executeBindings reads and clears them.
     */
    private long mDirtyFlags;

    public AnalysisDetailBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots, matching the casts in the private constructor: scroll view, content layout,
        // analysis text, progress indicator and the included error binding.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, INCLUDES, SPARSE_IDS));
    }

    private AnalysisDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Three observable slots, one for each LiveData that executeBindings registers under ids
        // 0, 1 and 2.
        super(dataBindingComponent, view, 3, (TextView)boundViews[2]);
        // This all-bits value is replaced by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.scrollView = (NestedScrollView)boundViews[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.scrollView.setTag(null);
        this.contentLayout = (ConstraintLayout)boundViews[1];
        this.contentLayout.setTag(null);
        this.errorLayout = (ErrorLayoutBinding)boundViews[4];
        // Ties the included binding to this one, so the included binding's rebind requests go
        // through this binding.
        this.setContainedBinding(this.errorLayout);
        this.progressIndicator = (CircularProgressIndicator)boundViews[3];
        this.progressIndicator.setTag(null);
        this.analysisText.setTag(null);
        this.setRootTag(view);
        // Leaves bit 32 set, so the first executeBindings pass updates every view.
        this.invalidateAll();
    }

    /**
     * Handles local field 2, which executeBindings registers to the load state's content LiveData.
     * LiveData callbacks arrive with BR._all. Setting bit 4 makes only the analysis text's
     * visibility be recomputed, and any other field id is ignored.
     */
    private boolean onHasErrorChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 1, the progress LiveData; bit 2 causes only the progress indicator's
     * visibility to be recomputed.
     */
    private boolean onIsLoadingChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 0, the analysis text LiveData; bit 1 causes only the text to be
     * refreshed.
     */
    private boolean onTitleChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Returning true tells the base class to schedule a rebind; an unknown slot returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onTitleChanged((LiveData)object, fieldId);
            }
            case 1: {
                return this.onIsLoadingChanged((LiveData)object, fieldId);
            }
            case 2: {
                return this.onHasErrorChanged((LiveData)object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        if (BR.eventData == variableId) {
            this.setEventData((ErrorPresentation)object);
        } else if (BR.viewModel == variableId) {
            this.setAnalysis((EventDetailAnalysisViewModel)object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setEventData(@Nullable ErrorPresentation errorPresentation) {
        this.eventData = errorPresentation;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.eventData);
        super.requestRebind();
    }

    /**
     * Bit 16 re-reads every LiveData from the new view model and re-registers the observers. With
     * null, the slots are cleared, the text becomes null and both views are hidden.
     */
    public void setAnalysis(@Nullable EventDetailAnalysisViewModel eventDetailAnalysisViewModel) {
        this.analysis = eventDetailAnalysisViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String text;
        long dirtyFlags;
        boolean contentVisible;
        boolean progressVisible;
        // Reading and clearing under the lock means bits set while this pass runs are kept for the
        // next rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        text = null;
        contentVisible = false;
        progressVisible = false;
        ErrorPresentation errorPresentation = this.eventData;
        EventDetailAnalysisViewModel eventDetailAnalysisViewModel = this.analysis;
        // Non-zero when bit 8 or bit 32 is set: the error presentation changed, or everything was
        // invalidated.
        long eventDataFlags = dirtyFlags & 0x28L;
        // 0x37 covers the bits that need the view model's LiveData (1, 2, 4, 16 and 32); bit 8
        // alone skips these reads.
        if ((0x37L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<String> liveData = eventDetailAnalysisViewModel != null ? eventDetailAnalysisViewModel.getAnalysisText() : null;
                // Registering a different LiveData in a slot drops the observer on the previous
                // one; null leaves the slot empty.
                this.updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    text = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x36L) != 0L) {
                // The load state is fetched once and shared by the progress and content lookups.
                ViewStateHolder viewStateHolder = eventDetailAnalysisViewModel != null ? eventDetailAnalysisViewModel.getLoadState() : null;
                if ((dirtyFlags & 0x32L) != 0L) {
                    LiveData<Boolean> liveData = viewStateHolder != null ? viewStateHolder.isProgress() : null;
                    this.updateLiveDataRegistration(1, liveData);
                    // A null LiveData or a null value unboxes to false, which hides the indicator.
                    progressVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    LiveData<Boolean> liveData = viewStateHolder != null ? viewStateHolder.isContent() : null;
                    this.updateLiveDataRegistration(2, liveData);
                    contentVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                }
            }
        }
        // The error layout receives the view model only when the view model was replaced or
        // everything was invalidated.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.errorLayout.setViewModel(eventDetailAnalysisViewModel);
        }
        if (eventDataFlags != 0L) {
            this.errorLayout.setErrorPresentation(errorPresentation);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            FadeAnimationsKt.setVisibleOrGone(this.progressIndicator, progressVisible);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.analysisText, text);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            FadeAnimationsKt.setVisibleOrGone(this.analysisText, contentVisible);
        }
        // Runs the included layout's pending bindings now, so it is updated in the same pass as
        // this binding.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 32, which every mask in executeBindings includes.
            this.mDirtyFlags = 0x20L;
        }
        this.errorLayout.invalidateAll();
        this.requestRebind();
    }

    static {
        // The include table has five entries, the same count as the slots passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(1, new String[]{"merge_error_layout"}, new int[]{4}, new int[]{LayoutIds.merge_error_layout});
        SPARSE_IDS = null;
    }
}
