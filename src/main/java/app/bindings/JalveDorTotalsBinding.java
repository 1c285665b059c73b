/*
 * Binds a combination summary view model and an error state to a list screen. Setters and LiveData
 * callbacks OR bits into dirtyFlags. executeBindings then reads the progress, content and empty
 * LiveData from the view model's state holder, registers each under a local field id, and toggles
 * the progress indicator, list and title. The view model and error state also go to the included
 * footer and error layout, whose bindings run at the end of every pass. setLifecycleOwner,
 * hasPendingBindings and invalidateAll cover those two children as well.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.jalvedor.data.BetDetailsContainerLayout;
import app.jalvedor.data.BindingTags;
import app.jalvedor.data.ViewIds;
import jalvedor.combi.JalveDorCombiViewModel;
import commonbinding.ErrorLayoutBinding;
import resources.LayoutIds;
import app.view.FadeAnimationsKt;
import app.viewstate.ErrorPresentation;
import app.viewstate.ViewStateHolder;

/**
 * Binds a JalveDorCombiViewModel and an ErrorPresentation. dirtyFlags bits: 1 footer, 2 loading, 4
 * content, 8 empty, 16 state, 32 view model, 64 full rebind.
 */
public class JalveDorTotalsBinding extends JalveDorBindingBase {

    /**
     * The footer and error layout are included inside the view at slot 0 as slots 4 and 5; slot 6,
     * the compose view, is found by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final ConstraintLayout rootLayout;
    private final ErrorLayoutBinding errorLayout;
    @NonNull
    private final CircularProgressIndicator progressIndicator;
    @NonNull
    private final TextView titleView;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFooterChanged(
                        (ButtonBindingBase) object,
                        fieldId
                );
            case 1:
                return onTotalChanged(
                        (LiveData) object,
                        fieldId
                );
            case 2:
                return onVisibleChanged(
                        (LiveData) object,
                        fieldId
                );
            case 3:
                return onEnabledChanged(
                        (LiveData) object,
                        fieldId
                );

        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the LiveData observers of both included bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        if (BindingTags.state == variableId) {
            setJalveDorState((ErrorPresentation) variableValue);
            return true;
        } else if (BindingTags.viewModel == variableId) {
            setSummaryViewModel((JalveDorCombiViewModel) variableValue);
            return true;
        }
        return false;
    }

    @Override
    public void setJalveDorState(ErrorPresentation state) {
        this.jalveDorState = state;
        synchronized (this) {
            // Bit 16 only passes the 0x50 test in executeBindings, so a new state reaches only the
            // error layout.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BindingTags.state);
        super.requestRebind();
    }

    /**
     * Bit 1 is in no mask of executeBindings, so a footer change leads to a pass that only reruns
     * the included bindings.
     */
    private boolean onFooterChanged(ButtonBindingBase binding, int fieldId) {
        if (fieldId == BindingTags._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 3, the isEmpty LiveData. Bit 8 updates the title's visibility.
     */
    private boolean onEnabledChanged(LiveData<Boolean> f2, int fieldId) {
        if (fieldId == BindingTags._all) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 2, the isContent LiveData. Bit 4 updates the list's visibility.
     */
    private boolean onVisibleChanged(LiveData<Boolean> f2, int fieldId) {
        if (fieldId == BindingTags._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Serves local field 1, the isProgress LiveData. Bit 2 updates the progress indicator.
     */
    private boolean onTotalChanged(LiveData<Boolean> f2, int fieldId) {
        if (fieldId == BindingTags._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 64.
     */
    private long dirtyFlags = -1L;

    static {
        // Sized to the 7 slots that mapBindings fills.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(
                0,
                new String[]{
                        "layout_bet_slip_footer",
                        "merge_error_layout",
                },
                new int[]{
                        4,
                        5,
                },
                new int[]{
                        BetDetailsContainerLayout.layout_bet_slip_footer,
                        LayoutIds.merge_error_layout,
                }
        );
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.totals_compose_view, 6);
    }

    public JalveDorTotalsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDES, VIEWS_WITH_IDS));

    }

    private JalveDorTotalsBinding(
            DataBindingComponent bindingComponent,
            View view, Object[] bindings
    ) {
        // Registers 4 local fields, ids 0 to 3. The recycler in slot 1 is found by tag, not by id.
        super(bindingComponent, view, 4, (ComposeView) bindings[6],
                (ButtonBindingBase) bindings[4], (RecyclerView) bindings[1]);

        // Makes the footer a child of this binding, so its rebinds run within this binding's pass.
        this.setContainedBinding(footer);

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        rootLayout = constraintLayout;

        rootLayout.setTag(null);

        ErrorLayoutBinding errorLayoutBinding = (ErrorLayoutBinding) bindings[5];
        errorLayout = errorLayoutBinding;

        this.setContainedBinding(errorLayout);

        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) bindings[2];
        progressIndicator = circularProgressIndicator;

        progressIndicator.setTag(null);

        TextView textView = (TextView) bindings[3];
        titleView = textView;

        titleView.setTag(null);
        recycler.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {

        long flags;
        boolean progressVisible = false;
        boolean titleViewVisible = false;
        boolean isContent = false;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 0x50 keeps only bits 16 (state) and 64 (full rebind), so the later test flags & state is
        // non-zero exactly when either is set. For example, flags 32 gives 0 here, so a new view
        // model leaves the error presentation alone.
        long state = flags & 0x50;
        ErrorPresentation value = this.jalveDorState;
        JalveDorCombiViewModel viewModel = this.summaryViewModel;

        // 0x6e is 2+4+8+32+64, so any LiveData bit, a new view model or a full rebind needs the
        // state holder; footer and state bits skip it.
        if ((0x6eL & flags) != 0L) {
            ViewStateHolder stateHolder;

            if (viewModel != null) {
                stateHolder = viewModel.getDetailStateHolder();
            } else {
                stateHolder = null;
            }
            // For example, flags 2 from the progress LiveData runs only this branch and the
            // progress update; the content and empty views keep their last state.
            if ((flags & 0x62L) != 0L) {
                LiveData<Boolean> stateData;

                if (stateHolder != null) {
                    stateData = stateHolder.isProgress();
                } else {
                    stateData = null;
                }
                updateLiveDataRegistration(1, stateData);

                Boolean stateValue;

                if (stateData != null) {
                    stateValue = stateData.getValue();
                    // safeUnbox maps a null value to false, so the progress indicator hides until
                    // a value arrives.
                    progressVisible = ViewDataBinding.safeUnbox(stateValue);
                } else {
                    progressVisible = false;
                }
            }

            if ((flags & 0x64L) != 0L) {
                LiveData<Boolean> contentData;

                if (stateHolder != null) {
                    contentData = stateHolder.isContent();
                } else {
                    contentData = null;
                }
                updateLiveDataRegistration(2, contentData);

                Boolean contentValue;

                if (contentData != null) {
                    contentValue = contentData.getValue();
                    isContent = ViewDataBinding.safeUnbox(contentValue);
                } else {
                    isContent = false;
                }
            }
            // The title is shown only while isEmpty holds true.
            if ((flags & 0x68L) != 0L) {
                LiveData<Boolean> b;
                if (stateHolder != null) {
                    b = stateHolder.isEmpty();
                } else {
                    b = null;
                }
                updateLiveDataRegistration(3, b);
                Boolean value2;
                if (b != null) {
                    value2 = b.getValue();
                    titleViewVisible = ViewDataBinding.safeUnbox(value2);
                } else {
                    titleViewVisible = false;
                }
            }
        }
        // 0x60 means a new view model or a full rebind.
        if ((flags & 0x60L) != 0L) {
            footer.setButtonModel(viewModel);
            errorLayout.setViewModel(viewModel);
        }
        if ((flags & state) != 0L) {
            errorLayout.setErrorPresentation(value);
        }

        if ((flags & 0x62L) != 0L) {
            FadeAnimationsKt.setVisibleOrGone(
                    progressIndicator,
                    progressVisible
            );
        }

        if ((flags & 0x68L) != 0L) {
            FadeAnimationsKt.setVisibleOrGone(
                    titleView,
                    titleViewVisible
            );
        }

        if ((0x64L & flags) != 0L) {
            FadeAnimationsKt.setVisibleOrGone(
                    recycler,
                    isContent
            );
        }

        // The included bindings run last so they see the model and state set above.
        ViewDataBinding.executeBindingsOn(footer);
        ViewDataBinding.executeBindingsOn(errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending while either included binding still has work.
        return this.footer.hasPendingBindings() || this.errorLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is in every mask, including the 0x50 state test, so the next pass refreshes
            // everything.
            dirtyFlags = 64L;
        }

        footer.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Sets bit 32, which is part of 0x6e and 0x60, so the next pass re-reads all three LiveData
     * and hands the model to the footer and error layout.
     */
    public void setSummaryViewModel(JalveDorCombiViewModel summaryViewModel) {
        this.summaryViewModel = summaryViewModel;

        synchronized (this) {
            this.dirtyFlags |= 32;
        }

        notifyPropertyChanged(BindingTags.viewModel);
        super.requestRebind();
    }
}
