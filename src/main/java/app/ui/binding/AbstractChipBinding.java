/*
 * Abstract binding for one sport chip. It keeps the Chip view supplied by the generated subclass
 * and a protected SportChip item that the subclass assigns and reads during binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import eventitems.SportChip;

public abstract class AbstractChipBinding extends ViewDataBinding {

    protected AbstractChipBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Chip chip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }

    @NonNull
    public final Chip chip;

    protected SportChip item;
}
