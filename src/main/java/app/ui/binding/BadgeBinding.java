/*
 * Binds a TabItemViewModel to a tab badge layout made of an icon, a title label, a count value and
 * an extra indicator view. setViewModel stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the instance lock, reads the
 * model once and pushes every value to the views. invalidateAll, called at the end of
 * construction, sets bit 0x2 so the first pass writes all views even before a model is set.
 * Nothing is observed, so a change inside the model reaches the views only when the model is set
 * again.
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

import cz.garrimex.sazkabet.core.view.BoldOnSelectTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.image2.ImageLoader;
import androidx.core.content.ContextCompat;
import app.tabs.ui.TabItemViewModel;
import app.ui.BR;
import app.ui.ColorIds;
import app.view.FadeAnimationsKt;

public class BadgeBinding  extends EventBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Pending work bits: 0x1 means the model was replaced, 0x2 means a full refresh. It starts as
     * -1 (every bit) and is replaced by invalidateAll in the constructor; it is only read or
     * written inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView4;

    public BadgeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array by view tag, which the private
        // constructor reads as slots 0 to 4; there are no includes or id-only views, so both
        // static tables stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists that could mark this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setViewModel((TabItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TabItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TabItemViewModel viewModel = this.viewModel;
        // Either bit requires a rewrite. After construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2,
        // so all views are written once.
        long viewModelDirtyFlags = dirtyFlags & 0x3L;
        boolean viewModelIsActive;
        boolean viewModelHasPositiveCount;
        Object viewModelIcon;
        String viewModelCountText;
        String viewModelTitle;

        // When dirty with a null model, the else branch still feeds the write block, giving null
        // texts and no icon, and hiding both the indicator and the count.
        if (viewModelDirtyFlags != 0L && viewModel != null) {
                viewModelIsActive = viewModel.isActive();
                viewModelHasPositiveCount = viewModel.hasPositiveCount();
                viewModelIcon = viewModel.getIcon();
                viewModelCountText = viewModel.getCountText();
                viewModelTitle = viewModel.getTitle(getRoot().getContext());
        } else {
                viewModelIcon = null;
                viewModelCountText = null;
                viewModelTitle = null;
                viewModelIsActive = false;
                viewModelHasPositiveCount = false;
        }
        if (viewModelDirtyFlags != 0L) {
            // setContentDescription exists from SDK level 4, so on any newer build the title also
            // serves as the icon's description.
            if (getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(viewModelTitle);
            }
            ImageLoader imageLoader = this.mBindingComponent.getImageLoader();
            ImageView iconView = this.iconView;
            // The loader comes from the binding component that the constructor checked; it
            // receives the icon object together with a drawable resolved from ColorIds.m.
            imageLoader.loadImage(iconView, viewModelIcon, ContextCompat.getDrawable(iconView.getContext(), ColorIds.m), false);
            // The indicator view is shown only for an active tab, and the count only when the
            // model reports a positive count.
            FadeAnimationsKt.setVisibleOrGone(this.mboundView4, viewModelIsActive);
            TextViewBindingAdapter.setText(this.labelView, viewModelTitle);
            TextViewBindingAdapter.setText(this.valueView, viewModelCountText);
            FadeAnimationsKt.setVisibleOrGone(this.valueView, viewModelHasPositiveCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private BadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 2 go to EventBinding's constructor in the order it declares its views;
        // the local field count is 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (BoldOnSelectTextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Fails at construction when the component cannot supply an ImageLoader, rather than later
        // inside executeBindings.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        // The tags were only needed by mapBindings to find the views, so they are cleared once the
        // views are held in fields.
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings.
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
