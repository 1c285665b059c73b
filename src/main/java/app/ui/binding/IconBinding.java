/*
 * Binds a header row that pairs a title text with an icon that turns with the header's collapsed
 * state. The two variables each own a dirty bit: 0x1 for the title text, 0x2 for the header model,
 * and invalidateAll sets 0x4. Setters record their bit and request a rebind. executeBindings takes
 * and clears the bits under the lock, then updates only the views whose inputs changed. Setting
 * just the title, for example, leaves bits 0x1, so the text is reset and the icon rotation is not
 * touched.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.text2.HeaderTitleText;
import app.league.list.LeaguesHeaderItem;
import app.velderio.BR;

public class IconBinding extends IconTextBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    private static final SparseIntArray viewsWithIds =
            null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1L;


    public IconBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root constraint layout, 1 the title text, 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                includedLayouts, viewsWithIds));
    }

    private IconBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 0, since neither variable is observed; changes arrive only through the
        // setters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Tags of the mapped views are cleared once lookup is done so the views' tags are left
        // empty.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.headerText == variableId) {
            setItem((HeaderTitleText) variable);
        }
        else if (BR.data == variableId) {
            setViewModel((LeaguesHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(HeaderTitleText Item) {
        this.item = Item;
        synchronized(this) {
            // The lock keeps a concurrent executeBindings from reading and clearing the flags
            // between this update and the rebind request.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerText);
        super.requestRebind();
    }

    public void setViewModel(LeaguesHeaderItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags into a local and zeroes the field in one locked step, so a setter
        // called during binding marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HeaderTitleText item = this.item;
        LeaguesHeaderItem viewModel = this.viewModel;
        String itemResolveTextGetContext = null;
        float viewModelCollapsedFloat180Float0 = 0.0f;
        boolean viewModelCollapsed = false;

        // 0x5 is the title bit or the full-invalidation bit; a null title leaves the text null,
        // which clears the view.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemResolveTextGetContext = item.resolveText(getRoot().getContext());
                }
        }
        // 0x6 is the model bit or full invalidation; a null model counts as expanded, so the icon
        // turns back to 0 degrees.
        if ((dirtyFlags & 0x6L) != 0) {
                if(viewModel != null) {
                    viewModelCollapsed = viewModel.isCollapsed();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelCollapsed) {
                        // Bits 0x10 and 0x8 record which branch was taken; nothing later in this
                        // method reads them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // a collapsed header shows its arrow turned upside down
                viewModelCollapsedFloat180Float0 = ((viewModelCollapsed) ? (180f) : (0f));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // View.setRotation exists only from API level 11, hence the version check.
            if (getBuildSdkInt() >= 11) {

                this.iconView.setRotation(viewModelCollapsedFloat180Float0);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, itemResolveTextGetContext);
        }
    }
}
