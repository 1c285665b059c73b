/*
 * Binds a header row: the LeagueNameText model sets the title text, and the header item's
 * collapsed flag sets the arrow's rotation. Each setter marks its bit and requests a rebind.
 * executeBindings reads and clears the bits under the lock, then touches only the views whose bit,
 * or the invalidate-all bit 0x4, is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text2.LeagueNameText;
import eventitems.SpecialOfferHeaderEventItem;
import velderio.BR;

public class IconTextItemBinding extends IconTextBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        sparseViewIds = null;
    }

    /**
     * Bit 0x1 is title, 0x2 item and 0x4 invalidate-all; -1 leaves everything dirty until the
     * first bind.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public IconTextItemBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(
                component, view, 3, includedLayouts, sparseViewIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // BR.title maps to the title model and BR.item maps to the header item; any other id
        // returns false.
        if (BR.title == variableId) {
            this.setTitleModel((LeagueNameText) variable);
        } else {
            if (BR.item != variableId) {
                handled = false;
            } else {
                this.setIconModel((SpecialOfferHeaderEventItem) variable);
            }
        }

        return handled;
    }

    @Override
    public void setTitleModel(LeagueNameText titleModel) {
        this.titleModel = titleModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }

        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setIconModel(SpecialOfferHeaderEventItem iconModel) {
        this.itemModel = iconModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LeagueNameText titleModel = this.titleModel;
        SpecialOfferHeaderEventItem iconModel = this.itemModel;
        // 0x5 is title or invalidate-all. For example, a call to setIconModel alone gives flags
        // 0x2, so titleFlags is 0 and the title text is not rewritten.
        long titleFlags = 0x5L & flags;
        String title = null;
        if (titleFlags != 0L && titleModel != null) {
            title = titleModel.resolveText(this.getRoot().getContext());
        }

        long iconFlags = 0x6L & flags;
        boolean collapsed = false;
        int rotation = 0;
        // A null item with its bit set leaves collapsed false, so the arrow is reset to rotation
        // 0.
        if (iconFlags != 0L) {
            if (iconModel != null) {
                collapsed = iconModel.isCollapsed();
            }

            if (iconFlags != 0L) {
                if (collapsed) {
                    // 0x10 and 0x8 record which branch of the collapsed check was taken.
                    flags |= 0x10L;
                } else {
                    flags |= 0x8L;
                }
            }

            // The arrow is turned upside down while the header is collapsed.
            if (collapsed) {
                rotation = 0xb4;
            } else {
                rotation = 0;
            }
        }

        // View.setRotation exists only from API 11, hence the build SDK guard; 0x6 is item or
        // invalidate-all.
        if ((flags & 0x6L) != 0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
            this.arrowImage.setRotation(rotation);
        }

        if (titleFlags != 0L) {
            // A null title model writes null to the text view.
            TextViewBindingAdapter.setText(this.titleText, title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit is needed, because both masks in executeBindings include
            // 0x4.
            this.dirtyFlags = 0x4L;
        }

        this.requestRebind();
    }

    private IconTextItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 is the title text and slot 2 is the arrow image, out of the three tagged views
        // that were mapped.
        super(component, view, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.arrowImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

}
