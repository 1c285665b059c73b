/*
 * Rotates a header row's icon according to whether its PrematchLiveHeaderEventItem is collapsed.
 * setItem marks bit 0x1 and invalidateAll bit 0x2. executeBindings reads isCollapsed when either
 * bit is set and turns the icon to 180 degrees when collapsed, 0 otherwise. The label is found by
 * id and the icon by its tag. No LiveData or observable fields are tracked, so the rotation
 * changes only through setItem or invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import eventitems.PrematchLiveHeaderEventItem;
import velderio.BR;
import velderio.ViewIds;

public class ImageRotationBinding extends BaseImageTextBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final ConstraintLayout mboundView0;


    private long dirtyFlags = -1;

    static {
        includes = null;


        viewIdMap = new SparseIntArray();
        // Only the label is found by id (slot 2); the icon in slot 1 is found by its tag, which
        // the constructor clears.
        viewIdMap.put(ViewIds.label, 2);
    }

    public ImageRotationBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root layout, 1 icon, 2 label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private ImageRotationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((PrematchLiveHeaderEventItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 and requests a rebind, so a newly set item updates the icon rotation on the
     * next pass.
     */
    public void setItem(PrematchLiveHeaderEventItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a setItem that races with execution leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconCollapsedRotation = 0;
        boolean itemCollapsed = false;
        PrematchLiveHeaderEventItem item = this.item;

        // 0x3: a new item or full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.collapsed
            itemCollapsed = (item != null) ? item.isCollapsed() : false;

            if ((dirtyFlags & 0x3L) != 0) {
                // Records which branch of the conditional was taken in the local flag copy: 0x8
                // when collapsed, 0x4 otherwise.
                dirtyFlags |= itemCollapsed ? 0x8L : 0x4L;
            }
            // read item.collapsed ? 180 : 0
            iconCollapsedRotation = itemCollapsed ? (180) : (0);
        }
        // Example: a collapsed item gives 180, turning the icon upside down; setting an expanded
        // item later marks 0x1 again and returns it to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11)icon.setRotation(iconCollapsedRotation);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidation bit, which passes the 0x3 checks, so the rotation is
            // recomputed from the current item.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
            return false;
    }

}
