package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds item_increase_stake_outlined, the outlined form of the stake chip.
 */
public class ItemIncreaseStakeOutlinedBinding extends ItemIncreaseStakeBinding {
    public ItemIncreaseStakeOutlinedBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
