/*
 * Abstract binding for a chip layout bound to one custom market filter item; it holds only the
 * chip view and that item.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import app.filter2.CustomMarketFilterItem;

public abstract class ChipSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  protected CustomMarketFilterItem mChipData;

  protected ChipSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }
}
