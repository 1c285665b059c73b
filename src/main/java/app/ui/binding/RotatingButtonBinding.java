/*
 * Binds a league header row. A LeagueHeaderEventItem sets the favourite icon on the button and the
 * icon view's rotation, and a LeagueNameText resolves the title from the root context. Setters OR
 * their bit into mDirtyFlags (item 0x1, text source 0x2, full refresh 0x4) and request a rebind.
 * executeBindings takes and clears those bits, works out values for the matching groups and
 * applies them. No observable fields are registered.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.favourite.FavouriteIconBinder;
import app.text2.LeagueNameText;
import androidx.databinding.adapters.TextViewBindingAdapter;
import eventitems.LeagueHeaderEventItem;
import events.BR;

public class RotatingButtonBinding extends AbstractActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mRoot;

    public RotatingButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 button, 2 title view, 3 icon view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RotatingButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.backButton.setTag(null);
        this.iconView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the full-refresh bit, part of both masks 0x5 and 0x6.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((LeagueHeaderEventItem) variable);
            return true;
        }
        if (BR.listener == variableId) {
            setStateListener((LeagueNameText) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(LeagueHeaderEventItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setStateListener(LeagueNameText stateListener) {
        // Bit 0x2 re-resolves only the title text.
        this.stateListener = stateListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean itemIsFavourite = false;
        int itemRotation = 0;
        String stateListenerResolveText = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeagueHeaderEventItem item = this.item;
        LeagueNameText stateListener = this.stateListener;

        // Example: setItem on a collapsed item sets 0x1, which matches 0x5, so rotation becomes
        // 180; the title is left alone because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean itemIsCollapsed = false;
            // A null item leaves both flags false, so false and a rotation of 0 are applied.
            if (item != null) {
                itemIsFavourite = item.isFavourite();
                itemIsCollapsed = item.isCollapsed();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsCollapsed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // a collapsed header turns its icon upside down
            if (itemIsCollapsed) {
                // An expanded item keeps the default 0, so binding it after a collapsed one resets
                // the rotation instead of keeping 180.
                itemRotation = 180;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (stateListener != null) {
                    // A null text source passes null text to the title view.
                    stateListenerResolveText = stateListener.resolveText(this.getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            FavouriteIconBinder.applyFavouriteIcon(this.backButton, itemIsFavourite);
            // Rotation is set only on platform level 11 or later.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconView.setRotation(itemRotation);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, stateListenerResolveText);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows them to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
