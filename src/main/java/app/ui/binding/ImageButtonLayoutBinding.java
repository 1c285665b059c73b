/*
 * Concrete binding for a ConstraintLayout that holds a title text and an action button, with a
 * RankTwo item variable. The two child views are located by id through viewIdMap and the root by
 * its tag. The item is only stored, so executeBindings just clears the flag and sets no view
 * values. invalidateAll sets bit 0x2 and requests a rebind; hasPendingBindings reports that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.sport2.RankTwo;
import velderio.BR;
import velderio.ViewIds;

public class ImageButtonLayoutBinding extends BaseImageButtonBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final ConstraintLayout mboundView0;


    private long dirtyFlags = -1;

    static {
        includes = null;


        // Maps view ids to binding slots: the title text to 1 and the action button to 2; slot 0
        // is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.titleText, 1);
        viewIdMap.put(ViewIds.actionButton, 2);
    }

    public ImageButtonLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, root, title text and action button, filled by mapBindings from the tag and
        // the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private ImageButtonLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false.
        if (BR.item == variableId) {
            setItem((RankTwo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item without marking dirty or requesting a rebind, so neither view changes here.
     */
    public void setItem(RankTwo item) {
        this.item = item;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
            return false;
    }

}
