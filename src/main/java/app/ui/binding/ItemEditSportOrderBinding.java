/*
 * Collects seven tagged views with mapBindings and no includes, and the constructor clears their
 * tags. setItem, or setVariable under the item id, stores the sport and requests a rebind.
 * executeBindings then redraws the whole row from the current item, whichever dirty bit is set. It
 * sets the name, the visibility of the add, remove and drag views, and the icon through the
 * binding component's image loader.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.belbevex.SportOrderSportItem;
import velderio.BR;

/**
 * Binds item_edit_sport_order: a sport in the sport order with its icon and name; a topped sport
 * shows the remove button, another the add button. Slots: 0 row, 1 drag handle, 2 icon, 3 name,
 * 4 who topped it, 5 add, 6 remove.
 */
public class ItemEditSportOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageSportOrderDrag;
    @NonNull
    public final ImageView imageSportOrderSport;
    @NonNull
    public final TextView textSportOrderName;
    @NonNull
    public final TextView textSportOrderAddedBy;
    @NonNull
    public final View buttonSportOrderAdd;
    @NonNull
    public final View buttonSportOrderRemove;
    @Nullable
    private SportOrderSportItem item;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation. executeBindings only clears them,
     * since it rebinds everything either way.
     */
    private long dirtyFlags = -1L;

    public ItemEditSportOrderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemEditSportOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.imageSportOrderDrag = (ImageView) bindings[1];
        this.imageSportOrderSport = (ImageView) bindings[2];
        this.textSportOrderName = (TextView) bindings[3];
        this.textSportOrderAddedBy = (TextView) bindings[4];
        this.buttonSportOrderAdd = (View) bindings[5];
        this.buttonSportOrderRemove = (View) bindings[6];
        // Slot 0 is cleared above; this loop clears the layout tags of slots 1 to 6.
        for (int slot = 1; slot < 7; slot++) {
            ((View) bindings[slot]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable SportOrderSportItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((SportOrderSportItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        SportOrderSportItem sport = item;
        textSportOrderName.setText(sport != null ? sport.getSportName() : null);
        // A null item counts as not topped: add is visible, remove is gone and the drag handle is
        // invisible. A topped sport flips both buttons and shows the drag handle.
        boolean topped = sport != null && sport.isTopped();
        buttonSportOrderAdd.setVisibility(topped ? View.GONE : View.VISIBLE);
        buttonSportOrderRemove.setVisibility(topped ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the drag handle's space in the layout.
        imageSportOrderDrag.setVisibility(topped ? View.VISIBLE : View.INVISIBLE);
        // With a null item no image is loaded, so the icon keeps whatever it showed before. A
        // non-null item needs a binding component that supplies an image loader.
        if (sport != null) {
            mBindingComponent.getImageLoader().loadImage(imageSportOrderSport, sport, null, false);
        }
    }
}
