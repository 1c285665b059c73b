package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.belbevex.BelbeVexSportItem;
import velderio.BR;

/**
 * Binds item_edit_sport_order: a sport in the sport order with its icon and name; a topped sport
 * shows the remove button, another the add button. Slots: 0 row, 1 drag handle, 2 icon, 3 name,
 * 4 who topped it, 5 add, 6 remove.
 */
public class ItemZalvoBexBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageBelbeVexDrag;
    @NonNull
    public final ImageView imageBelbeVexSport;
    @NonNull
    public final TextView textBelbeVexName;
    @NonNull
    public final TextView textBelbeVexAddedBy;
    @NonNull
    public final View buttonBelbeVexAdd;
    @NonNull
    public final View buttonBelbeVexRemove;
    @Nullable
    private BelbeVexSportItem item;
    private long dirtyFlags = -1L;

    public ItemZalvoBexBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemZalvoBexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.imageBelbeVexDrag = (ImageView) bindings[1];
        this.imageBelbeVexSport = (ImageView) bindings[2];
        this.textBelbeVexName = (TextView) bindings[3];
        this.textBelbeVexAddedBy = (TextView) bindings[4];
        this.buttonBelbeVexAdd = (View) bindings[5];
        this.buttonBelbeVexRemove = (View) bindings[6];
        for (int slot = 1; slot < 7; slot++) {
            ((View) bindings[slot]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable BelbeVexSportItem item) {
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
            setItem((BelbeVexSportItem) variable);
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
        BelbeVexSportItem sport = item;
        textBelbeVexName.setText(sport != null ? sport.getSportName() : null);
        boolean topped = sport != null && sport.isTopped();
        buttonBelbeVexAdd.setVisibility(topped ? View.GONE : View.VISIBLE);
        buttonBelbeVexRemove.setVisibility(topped ? View.VISIBLE : View.GONE);
        imageBelbeVexDrag.setVisibility(topped ? View.VISIBLE : View.INVISIBLE);
        if (sport != null) {
            mBindingComponent.getImageLoader().loadImage(imageBelbeVexSport, sport, null, false);
        }
    }
}
