/*
 * Abstract binding for a layout holding one Material chip, with two bound variables: a label
 * formatter and a filter item. Subclasses must implement the formatter setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import app.filter2.FilterItem;
import timefilter.TimeFilterLabelFormatter;

public abstract class ChipBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  protected TimeFilterLabelFormatter mChipViewModel;

  protected FilterItem mChipState;

  protected ChipBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public abstract void setChipViewModel(TimeFilterLabelFormatter chipViewModel);
}
