/*
 * Binds a MediaControlsPresenter and a MediaControls state to one ImageButton inside a
 * FrameLayout. setIcon sets bit 0x1, setState sets 0x2 and invalidateAll sets 0x4. executeBindings
 * splits the bits it takes: the icon, background and description are written when 0x1 or 0x4 is
 * set, and the activated state when 0x2 or 0x4 is set. Nothing is observed, so a change inside
 * either object shows only after its setter is called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mediacontrols.MediaControlsPresenter;
import mediacontrols.ImageButtonExtensionsKt;
import event2.MediaControls;
import app.ui.BR;

public class IconButtonBinding  extends IconBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts as -1 (every bit) and is replaced by 0x4 from invalidateAll in the constructor; it is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageButton mboundView1;

    public IconButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.model routes to setIcon and BR.state to setState; any other id returns false.
        if (BR.model == variableId) {
            setIcon((MediaControlsPresenter) variable);
        }
        else if (BR.state == variableId) {
            setState((MediaControls) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(MediaControlsPresenter Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setState(MediaControls State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MediaControlsPresenter icon = mIcon;
        MediaControls state = mState;
        boolean stateIsCasting = false;
        // 0x5 joins the icon bit and the full-refresh bit. After only setState, dirtyFlags is 0x2,
        // and 0x2 & 0x5 = 0, so the icon views are left untouched.
        long iconDirtyFlags = 0x5L & dirtyFlags;
        int iconGetIconBackgroundDrawableRes;
        int iconGetIconRes;
        String iconGetName;

        // With a null presenter the description is null and both resource ids are 0, and those
        // values are passed on to the button as they are.
        if (iconDirtyFlags != 0L && icon != null) {
                iconGetIconBackgroundDrawableRes = icon.getBackgroundRes();
                iconGetIconRes = icon.getIconRes();
                iconGetName = icon.getLabel(getRoot().getContext());
        } else {
                iconGetName = null;
                iconGetIconBackgroundDrawableRes = 0;
                iconGetIconRes = 0;
        }
        // 0x6 joins the state bit and the full-refresh bit, so the icon and state parts refresh
        // independently.
        long stateDirtyFlags = dirtyFlags & 0x6L;
        if (stateDirtyFlags != 0L && state != null) {
                // stateIsCasting stays false when the state is null, so the button is then set as
                // not activated.
                stateIsCasting = state.isActivated();
        }
        if (iconDirtyFlags != 0L) {
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(iconGetName);
            }
            ImageButtonExtensionsKt.setBackgroundRes(this.mboundView1, iconGetIconBackgroundDrawableRes);
            this.mboundView1.setImageResource(iconGetIconRes);
        }
        if (stateDirtyFlags != 0L) {
            // The button's activated flag mirrors MediaControls.isActivated.
            ImageButtonExtensionsKt.setActivatedState(this.mboundView1, stateIsCasting);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private IconButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no LiveData or observable is registered.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass writes both the icon and the state parts.
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
