/*
 * Shows a sport item: an image loaded through the binding component's image loader, the item's
 * category as the title, and its order as a subtitle that is hidden when there is no order.
 * setImageModel sets bit 1 and invalidateAll sets bit 2. executeBindings consumes either bit and
 * refreshes all views together, because this layout observes no LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image2.ImageLoader;
import androidx.core.content.ContextCompat;
import app.sport.Sport;
import app.sport2.SportItem;
import app.view.FadeAnimationsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.eventdetail.BR;
import app.eventdetail.ColorIds;

public class ImageTextBinding extends ImageTextBaseBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_IDS;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a new item and bit 2 marks invalidateAll; guarded by this object's lock.
     */
    private long mDirtyFlags;

    public ImageTextBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots, in the order the constructor casts them: root layout, image, title and
        // subtitle.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, INCLUDES, SPARSE_IDS));
    }

    private ImageTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Zero observable slots: nothing here is watched for changes after binding.
        super(dataBindingComponent, view, 0, (ImageView)boundViews[1], (TextView)boundViews[2], (TextView)boundViews[3]);
        this.mDirtyFlags = -1L;
        // Fails at construction when no binding component is supplied, because executeBindings
        // needs its image loader.
        this.ensureBindingComponentIsNotNull(ImageLoader.class);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout)boundViews[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(view);
        // Leaves bit 2 set, so the first pass fills every view.
        this.invalidateAll();
    }

    /**
     * No fields are observed, so no change ever schedules a rebind from here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only the item variable is accepted; any other id returns false.
        if (BR.item == variableId) {
            this.setImageModel((SportItem)object);
            return true;
        }
        return false;
    }

    /**
     * With a null item, the next pass clears both texts, hides the subtitle and asks the loader to
     * load a null sport.
     */
    public void setImageModel(@Nullable SportItem sportItem) {
        this.imageModel = sportItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        Integer order;
        String category;
        Sport sport;
        long dirtyFlags;
        String orderText;
        boolean hasOrder;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SportItem sportItem = this.imageModel;
        hasOrder = false;
        orderText = null;
        sport = null;
        category = null;
        if ((dirtyFlags & 3L) != 0L) {
            Sport itemSport;
            Integer itemOrder;
            if (sportItem != null) {
                itemSport = sportItem.getSport();
                category = sportItem.getCategory();
                itemOrder = sportItem.getOrder();
            } else {
                itemSport = null;
                itemOrder = null;
            }
            // The subtitle is shown exactly when the order is present; an order of 0 still counts
            // as present.
            hasOrder = itemOrder != null;
            order = itemOrder;
            sport = itemSport;
        } else {
            order = null;
        }
        String categoryText = category;
        if ((dirtyFlags & 3L) != 0L) {
            // Uses Integer.toString, so 12 becomes "12" with no extra formatting.
            orderText = order != null ? order.toString() : null;
            categoryText = category;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The placeholder drawable is resolved from the image view's context on every pass and
            // passed to the loader along with the sport.
            this.mBindingComponent.getImageLoader().loadImage(this.imageView, sport, ContextCompat.getDrawable(this.imageView.getContext(), ColorIds.imagePlaceholder), false);
            TextViewBindingAdapter.setText(this.titleText, categoryText);
            TextViewBindingAdapter.setText(this.subtitleText, orderText);
            FadeAnimationsKt.setVisibleOrGone(this.subtitleText, hasOrder);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        INCLUDES = null;
        SPARSE_IDS = null;
    }
}
